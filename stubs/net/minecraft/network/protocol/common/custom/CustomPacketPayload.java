// Stand-in for Minecraft's CustomPacketPayload, not the real one: only what tonicore and its launcher call.
package net.minecraft.network.protocol.common.custom;
import net.minecraft.resources.Identifier;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(Identifier id) {}
}
