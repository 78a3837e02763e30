// Stand-in for NeoForge's PayloadRegistrar, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.network.registration;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** The payloads both sides know, with each side's handler. */
public final class PayloadRegistrar {
    private static final Map<Identifier, StreamCodec<FriendlyByteBuf, ?>> CODECS = new HashMap<>();
    public static final Map<Identifier, IPayloadHandler<?>> SERVER = new HashMap<>();
    public static final Map<Identifier, IPayloadHandler<?>> CLIENT = new HashMap<>();

    public PayloadRegistrar optional() {
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type,
            StreamCodec<FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        CODECS.put(type.id(), codec);
        SERVER.put(type.id(), handler);
        CLIENT.putIfAbsent(type.id(), handler);
        return this;
    }

    /** The payload, encoded and decoded, handed to {@code side}'s handler with the receiving {@code player}. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(Map<Identifier, IPayloadHandler<?>> side, T payload, Player player) {
        Identifier id = payload.type().id();
        T copy = Connection.send((StreamCodec<FriendlyByteBuf, T>) CODECS.get(id), payload);
        ((IPayloadHandler<T>) side.get(id)).handle(copy, () -> player);
    }
}
