// Stand-in for Forge's RegisterKeyMappingsEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.client.event;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class RegisterKeyMappingsEvent {
    public static final EventBus<RegisterKeyMappingsEvent> BUS = new EventBus<>();

    public void register(KeyMapping mapping) {
        KeyMapping.REGISTERED.add(mapping);
    }
}
