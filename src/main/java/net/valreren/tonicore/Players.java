package net.valreren.tonicore;

import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Common helpers for working with players.
 *
 *  The rest of a mod calls Players.all(server) and gets a list.
 */
public final class Players {
    private Players() {}

    /** All players currently on the server. */
    public static List<?> all(MinecraftServer server) {
        // Elements come back untyped as List<?>, so callers must cast each entry themselves.
        return server.getPlayerList().getPlayers();
    }
}
