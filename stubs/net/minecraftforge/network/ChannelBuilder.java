// Stand-in for Forge's ChannelBuilder, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.network;
import net.minecraft.resources.Identifier;

public final class ChannelBuilder {
    private ChannelBuilder() {}

    public static ChannelBuilder named(Identifier name) {
        return new ChannelBuilder();
    }

    public ChannelBuilder networkProtocolVersion(int version) {
        return this;
    }

    public ChannelBuilder optional() {
        return this;
    }

    public SimpleChannel simpleChannel() {
        return new SimpleChannel();
    }
}
