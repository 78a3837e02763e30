// Stand-in for NeoForge's PacketDistributor, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.network;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    /** Reaches the client only when {@code player} is this JVM's client. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player == Connection.player) {
            PayloadRegistrar.deliver(PayloadRegistrar.CLIENT, payload, Minecraft.getInstance().player);
        }
    }
}
