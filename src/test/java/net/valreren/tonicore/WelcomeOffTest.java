/*
 * Writes welcome_message=false to the core's config file, starts a Fabric server with a listed
 * mod, and checks that a joining player gets neither a chat line nor any tag. The file is deleted
 * afterwards so that other tests see the defaults.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import launch.Launch;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class WelcomeOffTest {
    @Test
    void noWelcomeWhenTurnedOffInTheConfig() throws Exception {
        Path file = Path.of("config", "tonicore.properties");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "welcome_message=false\n");
        try {
            Launch launch = Launch.of("fabric", "server", "tntexpansion");
            launch.start();
            launch.serverStart();
            ServerPlayer p = launch.join();
            assertTrue(p.chat.isEmpty());
            assertTrue(p.entityTags().isEmpty());
        } finally {
            Files.delete(file);
        }
    }
}
