// Stand-in for Fabric API's ClientPlayNetworking, not the real one: only what tonicore and its launcher call.
package net.fabricmc.fabric.api.client.networking.v1;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, BiConsumer<CustomPacketPayload, Minecraft>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type,
                                                                            BiConsumer<T, Minecraft> receiver) {
        // A second receiver for the same id replaces the first; Fabric API keeps the first and
        // returns false.
        RECEIVERS.put(type.id(), (BiConsumer<CustomPacketPayload, Minecraft>) receiver);
    }

    public static void send(CustomPacketPayload payload) {
        ServerPlayNetworking.receive(PayloadTypeRegistry.serverboundPlay().carry(payload));
    }

    /** A payload from the server, handed to its receiver. */
    public static void receive(CustomPacketPayload payload) {
        BiConsumer<CustomPacketPayload, Minecraft> receiver = RECEIVERS.get(payload.type().id());
        if (receiver != null) receiver.accept(payload, Minecraft.getInstance());
    }
}
