package net.valreren.tonicore.client;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.valreren.tonicore.Net;

/** Client wiring for the legacy {@link ClientEvents} surface.
 *
 *  Hook this on the physical client only; it touches client-only classes and must never
 *  run server-side.
 */
public final class LegacyClient {
    private LegacyClient() {}

    /** Registers the client setup and client tick listeners that drive {@link ClientEvents}. */
    public static void preInit() {
        // Mod lifecycle bus
        FMLJavaModLoadingContext.get().getModEventBus().addListener((FMLClientSetupEvent e) -> {
            // The sink is set before fireSetup so it is already in place when setup listeners run.
            ClientEvents.keySink(ClientRegistry::registerKeyBinding);
            ClientEvents.fireSetup();
        });
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ClientTickEvent e) -> {
            // Client ticks fire in both START and END phases; acting only on END runs this once
            // per tick.
            if (e.phase != TickEvent.Phase.END) return;
            Net.runClientQueue();
            ClientEvents.fireTick();
        });
    }
}
