/*
 * Runs the client launch tests on the Forge loader, booted once before all tests.
 */
package net.valreren.tonicore;

import org.junit.jupiter.api.BeforeAll;

class ForgeClientTest extends ClientLaunchTest {
    @BeforeAll
    static void start() throws Exception {
        launchClient("forge");
    }
}
