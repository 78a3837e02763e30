// Stand-in for Fabric API's ServerLifecycleEvents, not the real one: only what tonicore and its launcher call.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<Consumer<MinecraftServer>> SERVER_STARTING = Event.ofConsumers();
    public static final Event<Consumer<MinecraftServer>> SERVER_STARTED = Event.ofConsumers();
    public static final Event<Consumer<MinecraftServer>> SERVER_STOPPING = Event.ofConsumers();

    private ServerLifecycleEvents() {}
}
