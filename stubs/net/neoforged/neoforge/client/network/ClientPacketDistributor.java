// Stand-in for NeoForge's ClientPacketDistributor, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.client.network;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {}

    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.deliver(PayloadRegistrar.SERVER, payload, Connection.player);
    }
}
