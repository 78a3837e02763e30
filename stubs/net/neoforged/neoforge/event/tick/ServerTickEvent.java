// Stand-in for NeoForge's ServerTickEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.event.tick;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public final class ServerTickEvent {
    private ServerTickEvent() {}

    public static final class Post extends Event {
        private final MinecraftServer server;

        public Post(MinecraftServer server) {
            this.server = server;
        }

        public MinecraftServer getServer() {
            return server;
        }
    }
}
