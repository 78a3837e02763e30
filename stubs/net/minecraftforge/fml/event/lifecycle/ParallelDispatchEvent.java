// Stand-in for Forge's ParallelDispatchEvent, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.fml.event.lifecycle;
/** One thread here: queued work runs at once. */
public abstract class ParallelDispatchEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
