// Stand-in for Forge's ServerLifecycleEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.event.server;
import net.minecraft.server.MinecraftServer;

public abstract class ServerLifecycleEvent {
    private final MinecraftServer server;

    protected ServerLifecycleEvent(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
