// Stand-in for Minecraft's FriendlyByteBuf, not the real one: only what tonicore and its launcher call.
package net.minecraft.network;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

/** Strings and byte arrays over a netty buffer, each behind its length. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeUtf(String s) {
        return writeByteArray(s.getBytes(StandardCharsets.UTF_8));
    }

    public String readUtf() {
        return readUtf(32767);
    }

    public String readUtf(int maxLength) {
        String s = new String(readByteArray(), StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("String longer than " + maxLength);
        return s;
    }

    public FriendlyByteBuf writeByteArray(byte[] bytes) {
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public byte[] readByteArray() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return bytes;
    }
}
