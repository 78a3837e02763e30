// Stand-in for NeoForge's ServerStartedEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.event.server;
import net.minecraft.server.MinecraftServer;

public final class ServerStartedEvent extends ServerLifecycleEvent {
    public ServerStartedEvent(MinecraftServer server) {
        super(server);
    }
}
