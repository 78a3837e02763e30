/*
 * Connects client-side NeoForge events to the shared ClientEvents hooks and to Net. Setup work and
 * incoming packets are queued onto the client main thread, renderer, screen and key-mapping
 * registration events each trigger the matching ClientEvents call, and every end-of-client-tick
 * fires the tick hook. init is called from the mod constructor with the mod bus only when
 * Platform.isClient() is true.
 */
package net.valreren.tonicore.neoforge;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.valreren.tonicore.Net;
import net.valreren.tonicore.client.ClientEvents;

/** Client-only listeners on the mod and game buses. */
final class NeoCoreClient {
    private NeoCoreClient() {}

    static void init(IEventBus modBus) {
        modBus.addListener((FMLClientSetupEvent e) -> e.enqueueWork(ClientEvents::fireSetup));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers e) -> ClientEvents.applyRenderers());
        modBus.addListener((RegisterMenuScreensEvent e) -> ClientEvents.applyScreens());
        // ClientEvents receives the event's register method, so it decides which key mappings are
        // added.
        modBus.addListener((RegisterKeyMappingsEvent e) -> ClientEvents.keys(e::register));
        // Registers the client-side handler for the shared Msg payload; enqueueWork moves
        // Net.receiveOnClient from the network thread onto the client main thread.
        modBus.addListener((RegisterClientPayloadHandlersEvent e) -> e.register(ToniCoreNeoForge.Msg.TYPE,
                (msg, ctx) -> ctx.enqueueWork(() -> Net.receiveOnClient(msg.channel(), msg.data()))));
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post e) -> ClientEvents.fireTick());
    }
}
