// Stand-in for NeoForge's ClientTickEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;

public final class ClientTickEvent {
    private ClientTickEvent() {}

    public static final class Post extends Event {
    }
}
