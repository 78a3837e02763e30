// Stand-in for Fabric API's Event, not the real one: only what tonicore and its launcher call.
package net.fabricmc.fabric.api.event;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

/** Callbacks in registration order, called through one invoker. */
public final class Event<T> {
    private final List<T> handlers = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** {@code invoker} makes the callback that calls each handler of the live list. */
    public Event(Function<List<T>, T> invoker) {
        this.invoker = invoker.apply(handlers);
    }

    public static <A> Event<Consumer<A>> ofConsumers() {
        return new Event<>(handlers -> a -> handlers.forEach(h -> h.accept(a)));
    }

    public void register(T handler) {
        handlers.add(handler);
    }

    public T invoker() {
        return invoker;
    }
}
