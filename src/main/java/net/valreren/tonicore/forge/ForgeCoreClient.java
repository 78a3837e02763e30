/*
 * Connects client-side Forge events to ClientEvents: renderer and key-mapping registration, client
 * setup, and post-phase client ticks. On client setup, screens are applied and then setup
 * listeners fire.
 */
package net.valreren.tonicore.forge;

import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.valreren.tonicore.client.ClientEvents;

final class ForgeCoreClient {

    private ForgeCoreClient() {
    }

    static void init(BusGroup bus) {
        EntityRenderersEvent.RegisterRenderers.BUS.addListener(
                e -> ClientEvents.applyRenderers());

        RegisterKeyMappingsEvent.BUS.addListener(
                e -> ClientEvents.keys(e::register));

        FMLClientSetupEvent.getBus(bus).addListener(ForgeCoreClient::setup);

        TickEvent.ClientTickEvent.Post.BUS.addListener(e -> ClientEvents.fireTick());
    }

    private static void setup(FMLClientSetupEvent e) {
        // enqueueWork defers clientSetup until the loader runs queued work on the main thread,
        // rather than running it inside the setup event callback.
        e.enqueueWork(ForgeCoreClient::clientSetup);
    }

    private static void clientSetup() {
        ClientEvents.applyScreens();
        ClientEvents.fireSetup();
    }
}
