package net.valreren.tonicore.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.valreren.tonicore.Net;
import net.valreren.tonicore.client.ClientEvents;

/**
 * {@link net.fabricmc.api.ClientModInitializer}: client payload receiver, the
 * late key-registration sink, renderers and menu screens, and the client tick
 * that runs setup once and then the tick hooks.
 */
public final class ToniCoreFabricClient implements ClientModInitializer {

    /**
     * Read and written only in tick().
     */
    private static boolean started; // first client tick runs setup

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(FabricMsg.TYPE, (msg, ctx) ->
                Net.receiveOnClient(msg.channel(), msg.data()));
        // The sink is set first, so keys declared later still register with Fabric.
        ClientEvents.keySink(KeyMappingHelper::registerKeyMapping);
        // From here on, renderer and screen registrations run immediately instead of queuing.
        ClientEvents.applyRenderers();
        ClientEvents.applyScreens();
        // The first client tick runs common and client setup once.
        ClientTickEvents.END_CLIENT_TICK.register(mc -> tick());
    }

    private static void tick() {
        if (!started) {
            started = true;
            // Common setup runs before client setup hooks; setupOnce does nothing if server start
            // already ran it.
            ToniCoreFabric.setupOnce();
            ClientEvents.fireSetup();
        }
        // Tick hooks run on every tick, including the first, always after setup.
        ClientEvents.fireTick();
    }

    static void send(FabricMsg msg) {
        ClientPlayNetworking.send(msg);
    }
}
