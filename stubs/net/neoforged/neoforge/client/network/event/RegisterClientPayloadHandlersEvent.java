// Stand-in for NeoForge's RegisterClientPayloadHandlersEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.client.network.event;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class RegisterClientPayloadHandlersEvent extends Event {
    /** The client's handler, in place of the one registered for both sides. */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        PayloadRegistrar.CLIENT.put(type.id(), handler);
    }
}
