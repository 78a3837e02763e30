// Stand-in for Forge's BusGroup, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.eventbus.api.bus;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A mod's own buses, one per event type. */
public final class BusGroup {
    private final Map<Class<?>, EventBus<?>> buses = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> EventBus<T> bus(Class<T> type) {
        return (EventBus<T>) buses.computeIfAbsent(type, t -> new EventBus<>());
    }
}
