// Stand-in for Forge's EntityRenderersEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.client.event;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class EntityRenderersEvent {
    private EntityRenderersEvent() {}

    public static final class RegisterRenderers {
        public static final EventBus<RegisterRenderers> BUS = new EventBus<>();
    }
}
