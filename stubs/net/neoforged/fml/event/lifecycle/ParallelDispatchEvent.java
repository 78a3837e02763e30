// Stand-in for NeoForge's ParallelDispatchEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.fml.event.lifecycle;
import net.neoforged.bus.api.Event;

/** One thread here: queued work runs at once. */
public abstract class ParallelDispatchEvent extends Event {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
