/*
 * Runs the client launch tests on the Fabric loader, booted once before all tests.
 */
package net.valreren.tonicore;

import org.junit.jupiter.api.BeforeAll;

class FabricClientTest extends ClientLaunchTest {
    @BeforeAll
    static void start() throws Exception {
        launchClient("fabric");
    }
}
