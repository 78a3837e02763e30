// Stand-in for NeoForge's FMLClientSetupEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.fml.event.lifecycle;
public final class FMLClientSetupEvent extends ParallelDispatchEvent {
}
