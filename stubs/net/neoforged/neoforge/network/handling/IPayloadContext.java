// Stand-in for NeoForge's IPayloadContext, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.network.handling;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The receiving side's player: the sender's server player on the server, the client's own on the client. */
    Player player();

    /** One thread here: the work runs at once. */
    default void enqueueWork(Runnable work) {
        work.run();
    }
}
