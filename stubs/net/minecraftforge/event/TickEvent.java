// Stand-in for Forge's TickEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.event;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.bus.EventBus;

public interface TickEvent {
    interface ServerTickEvent {
        record Post(MinecraftServer server) {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }

    interface ClientTickEvent {
        record Post() {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }
}
