// Stand-in for NeoForge's ServerStoppingEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.event.server;
import net.minecraft.server.MinecraftServer;

public final class ServerStoppingEvent extends ServerLifecycleEvent {
    public ServerStoppingEvent(MinecraftServer server) {
        super(server);
    }
}
