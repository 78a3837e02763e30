// Stand-in for Forge's ServerStoppingEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.event.server;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class ServerStoppingEvent extends ServerLifecycleEvent {
    public static final EventBus<ServerStoppingEvent> BUS = new EventBus<>();

    public ServerStoppingEvent(MinecraftServer server) {
        super(server);
    }
}
