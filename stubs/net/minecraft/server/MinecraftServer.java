// Stand-in for Minecraft's MinecraftServer, not the real one: only what tonicore and its launcher call.
package net.minecraft.server;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() {
        return playerList;
    }
}
