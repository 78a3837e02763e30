/*
 * Boots a Fabric server with two listed mods and checks the welcome on join: a single chat line
 * that links each mod's page under WelcomeText.SITE and ends with their bracketed names.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricServerTest extends LaunchTest {
    @BeforeAll
    static void start() throws Exception {
        launch("fabric", "server", "tntexpansion", "carbombs");
    }

    @Test
    void aJoiningPlayerIsWelcomedWithTheLoadedModsLinked() {
        ServerPlayer p = launch.join();
        launch.leave(p);
        assertEquals(1, p.chat.size());
        // The links keep the order shown, which differs from the order the mods were passed to
        // launch.
        assertEquals(List.of(WelcomeText.SITE + "tntexpansion/", WelcomeText.SITE + "carbombs/"), links(p.chat.get(0)));
        assertTrue(p.chat.get(0).getString().endsWith("[TNT Expansion] [Car Bombs]"));
    }
}
