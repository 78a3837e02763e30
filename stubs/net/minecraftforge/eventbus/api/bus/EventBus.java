// Stand-in for Forge's EventBus, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.eventbus.api.bus;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** One event type's listeners, called in order. */
public final class EventBus<T> {
    private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Consumer<T> listener) {
        listeners.add(listener);
    }

    public void post(T event) {
        for (Consumer<T> l : listeners) l.accept(event);
    }
}
