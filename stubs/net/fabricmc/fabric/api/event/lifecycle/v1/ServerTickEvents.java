// Stand-in for Fabric API's ServerTickEvents, not the real one: only what tonicore and its launcher call.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<Consumer<MinecraftServer>> END_SERVER_TICK = Event.ofConsumers();

    private ServerTickEvents() {}
}
