/*
 * Boots a NeoForge server with six listed mods and checks the limit on the welcome. The line links
 * four mod pages, then the site itself, and ends with a count of the two mods left. Joining again
 * adds no second line, so a player is welcomed once.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NeoForgeServerTest extends LaunchTest {
    @BeforeAll
    static void start() throws Exception {
        launch("neoforge", "server", "aerial", "tonifood", "carbombs", "elitemobs", "tntexpansion", "golemforge");
    }

    @Test
    void fourLinksThenOneMoreLinkAndOnlyOncePerPlayer() {
        ServerPlayer p = launch.join();
        launch.leave(p);
        // The same player object rejoins, so the one-welcome rule is checked against that player's
        // own tags and chat.
        launch.join(p);
        launch.leave(p);
        assertEquals(1, p.chat.size());
        Component line = p.chat.get(0);
        String site = WelcomeText.SITE;
        assertEquals(List.of(site + "tntexpansion/", site + "elitemobs/", site + "carbombs/", site + "buildagolem/", site),
                links(line));
        assertTrue(line.getString().endsWith(" [+2 more]"));
    }
}
