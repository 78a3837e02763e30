// Stand-in for NeoForge's RegisterPayloadHandlersEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.network.event;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class RegisterPayloadHandlersEvent extends Event {
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar();
    }
}
