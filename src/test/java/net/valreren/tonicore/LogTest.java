/*
 * Captures standard error to check that a mod's logger carries its id and fills {} placeholders.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LogTest {
    @Test
    void aModLogsUnderItsOwnId() {
        String out = Stderr.of(() -> ToniCore.logger("testmod").info("hello {}", "world"));
        assertTrue(out.contains("testmod - hello world"), out);
    }
}
