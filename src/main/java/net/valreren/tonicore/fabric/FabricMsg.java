package net.valreren.tonicore.fabric;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.valreren.tonicore.Ids;
import net.valreren.tonicore.Net;

/**
 * One custom payload carrying any ToniCore message — the (channel, bytes) pair
 * from {@link Net} goes straight through.
 */
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
final class FabricMsg implements CustomPacketPayload {

    static final Identifier ID = Ids.of("tonicore", "msg");
    static final CustomPacketPayload.Type<FabricMsg> TYPE = new CustomPacketPayload.Type<>(ID);
    // Encoding and decoding both go through write() and the buffer constructor, so the wire format
    // is defined in one place.
    static final StreamCodec<FriendlyByteBuf, FabricMsg> CODEC = StreamCodec.of(
            (buf, m) -> m.write(buf), FabricMsg::new);

    private final String channel;
    private final byte[] data;

    FabricMsg(String channel, byte[] data) {
        this.channel = channel;
        this.data = data;
    }

    FabricMsg(FriendlyByteBuf buf) {
        // Reads must match write() order: channel first (capped at Short.MAX_VALUE chars), then
        // the byte array.
        this(buf.readUtf(Short.MAX_VALUE), buf.readByteArray());
    }

    String channel() {
        return channel;
    }

    byte[] data() {
        return data;
    }

    void write(FriendlyByteBuf buf) {
        // Field order here must stay in step with the FriendlyByteBuf constructor.
        buf.writeUtf(channel);
        buf.writeByteArray(data);
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /** Serialize header + body into one buffer. */
    FriendlyByteBuf buf() {
        // Backed by a new unpooled buffer that the caller owns.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        write(buf);
        return buf;
    }

    /** Register the payload both ways and receive it on the server. */
    static void registerServer() {
        // The same type and codec are registered both ways, so this one payload carries
        // client-bound and server-bound messages.
        PayloadTypeRegistry.serverboundPlay().register(TYPE, CODEC);
        PayloadTypeRegistry.clientboundPlay().register(TYPE, CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TYPE, (msg, ctx) ->
                Net.receiveOnServer(ctx.player(), msg.channel, msg.data));
    }

    static void toPlayer(ServerPlayer player, String channel, byte[] data) {
        ServerPlayNetworking.send(player, new FabricMsg(channel, data));
    }

    static void toServer(String channel, byte[] data) {
        ToniCoreFabricClient.send(new FabricMsg(channel, data));
    }
}
