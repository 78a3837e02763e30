// Stand-in for NeoForge's FMLCommonSetupEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.fml.event.lifecycle;
public final class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
