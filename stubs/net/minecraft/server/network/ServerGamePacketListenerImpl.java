// Stand-in for Minecraft's ServerGamePacketListenerImpl, not the real one: only what tonicore and its launcher call.
package net.minecraft.server.network;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() {
        return player;
    }
}
