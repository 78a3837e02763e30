/*
 * Boots a Forge server with no extra mods. It checks that Players.all follows joins and leaves,
 * and that without a listed mod a joining player gets no chat line.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ForgeServerTest extends LaunchTest {
    @BeforeAll
    static void start() throws Exception {
        launch("forge", "server");
    }

    @Test
    void playersAllListsThePlayersOnTheServer() {
        ServerPlayer a = launch.join();
        ServerPlayer b = launch.join();
        assertTrue(Players.all(launch.server).containsAll(java.util.List.of(a, b)));
        launch.leave(a);
        assertFalse(Players.all(launch.server).contains(a));
        launch.leave(b);
    }

    @Test
    void noWelcomeWithoutAListedMod() {
        ServerPlayer p = launch.join();
        launch.leave(p);
        assertTrue(p.chat.isEmpty());
        // The welcome tag is checked as well, so the player is not marked as welcomed either.
        assertFalse(p.entityTags().contains(WelcomeText.TAG));
    }
}
