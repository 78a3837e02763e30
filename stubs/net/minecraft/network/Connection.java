// Stand-in for Minecraft's Connection, not the real one: only what tonicore and its launcher call.
package net.minecraft.network;
import io.netty.buffer.Unpooled;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;

/** The one connection: this JVM's client and the server are loopback peers. */
public final class Connection {
    /** The server-side player of this JVM's client; null while no client is connected. */
    public static ServerPlayer player;

    private Connection() {}

    /** A value as the other side gets it: encoded with its codec, then decoded. */
    public static <V> V send(StreamCodec<FriendlyByteBuf, V> codec, V value) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        codec.encoder().accept(buf, value);
        return codec.decoder().apply(buf);
    }
}
