// Stand-in for Fabric API's ServerPlayNetworking, not the real one: only what tonicore and its launcher call.
package net.fabricmc.fabric.api.networking.v1;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<Identifier, BiConsumer<CustomPacketPayload, Context>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {}

    public record Context(ServerPlayer player) {}

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type,
                                                                            BiConsumer<T, Context> receiver) {
        RECEIVERS.put(type.id(), (BiConsumer<CustomPacketPayload, Context>) receiver);
    }

    /** Reaches the client only when {@code player} is this JVM's client. */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        CustomPacketPayload copy = PayloadTypeRegistry.clientboundPlay().carry(payload);
        if (player == Connection.player) ClientPlayNetworking.receive(copy);
    }

    /** A payload from this JVM's client, handed to its receiver with the client's player. */
    public static void receive(CustomPacketPayload payload) {
        BiConsumer<CustomPacketPayload, Context> receiver = RECEIVERS.get(payload.type().id());
        if (receiver != null) receiver.accept(payload, new Context(Connection.player));
    }
}
