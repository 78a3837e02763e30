// Stand-in for Forge's ServerStartedEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.event.server;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class ServerStartedEvent extends ServerLifecycleEvent {
    public static final EventBus<ServerStartedEvent> BUS = new EventBus<>();

    public ServerStartedEvent(MinecraftServer server) {
        super(server);
    }
}
