// Stand-in for Forge's PacketDistributor, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.network;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    private PacketDistributor() {}

    public PacketTarget noArg() {
        return new PacketTarget(null);
    }

    public PacketTarget with(T player) {
        return new PacketTarget((ServerPlayer) player);
    }

    /** A null player means the server. */
    public record PacketTarget(ServerPlayer player) {}
}
