// Stand-in for NeoForge's EntityRenderersEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;

public final class EntityRenderersEvent {
    private EntityRenderersEvent() {}

    public static final class RegisterRenderers extends Event {
    }
}
