// Stand-in for Minecraft's PlayerList, not the real one: only what tonicore and its launcher call.
package net.minecraft.server.players;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() {
        return players;
    }
}
