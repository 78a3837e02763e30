/*
 * Runs the client launch tests on the NeoForge loader, booted once before all tests.
 */
package net.valreren.tonicore;

import org.junit.jupiter.api.BeforeAll;

class NeoForgeClientTest extends ClientLaunchTest {
    @BeforeAll
    static void start() throws Exception {
        launchClient("neoforge");
    }
}
