/*
 * Runs Config against a real file under config/ in the working directory. First the file is
 * deleted, so load writes the defaults and the value stays true. Then hand-written text with
 * spaces around = must still parse to false.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void aMissingFileIsWrittenWithDefaultsAndAPresentOneIsReadBack() throws Exception {
        Path file = Path.of("config", "configtest.properties");
        Files.deleteIfExists(file);
        Config first = Config.of("configtest");
        Config.Value<Boolean> flag = first.bool("flag", true, "A flag");
        first.load();
        assertTrue(flag.get());
        assertEquals("# A flag\nflag=true\n", Files.readString(file));

        Files.writeString(file, "flag = false\n");
        Config again = Config.of("configtest");
        Config.Value<Boolean> read = again.bool("flag", true, "A flag");
        again.load();
        assertFalse(read.get());
    }
}
