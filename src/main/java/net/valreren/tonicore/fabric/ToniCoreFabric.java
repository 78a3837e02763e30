package net.valreren.tonicore.fabric;

import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.valreren.tonicore.Events;
import net.valreren.tonicore.Net;
import net.valreren.tonicore.Reg;
import net.valreren.tonicore.ToniCore;

/**
 * {@link ModInitializer} for the Fabric bridge: wires the {@link Reg} sink to
 * Fabric registries, sets up networking and forwards Fabric's command,
 * lifecycle, tick and connection events to {@link Events}.
 */
public final class ToniCoreFabric implements ModInitializer {

    /**
     * Guards setupOnce, which is reached from both server start and the first client tick.
     */
    private static final AtomicBoolean SETUP = new AtomicBoolean();

    @Override
    public void onInitialize() {
        // Reg gets Fabric's tab builder and registry sink before any other setup here runs.
        Reg.tabBuilder = FabricCreativeModeTab::builder;
        Reg.setSink(new Reg.Sink() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public <T> T register(String registry, Identifier id, T value) {
                // Raw call: the registry's element type is only known at runtime.
                return (T) Registry.register((Registry) registry(registry), id, value);
            }
        });
        FabricMsg.registerServer();
        // Net's send paths both use FabricMsg: one to the server, one to a player.
        Net.init(FabricMsg::toServer, FabricMsg::toPlayer);
        CommandRegistrationCallback.EVENT.register((dispatcher, context, environment) -> Events.fireCommands(dispatcher));
        // Setup runs at whichever comes first, server start or the first client tick.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> setupOnce());
        ServerLifecycleEvents.SERVER_STARTED.register(Events::fireServerStarted);
        ServerLifecycleEvents.SERVER_STOPPING.register(Events::fireServerStopping);
        ServerTickEvents.END_SERVER_TICK.register(ToniCoreFabric::tick);
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                Events.firePlayerJoin(handler.getPlayer()));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                Events.firePlayerLeave(handler.getPlayer()));
        ToniCore.LOG.info("TONI's Core Lib ready on Fabric");
    }

    private static void tick(MinecraftServer server) {
        Events.fireServerTick(server);
    }

    /** Entity attributes, creative tabs and setup hooks, run once. */
    static void setupOnce() {
        if (!SETUP.compareAndSet(false, true)) return; // idempotent when shared with the client init
        // Attributes and tabs are finished before user setup hooks run.
        Reg.attributes(FabricDefaultAttributeRegistry::register);
        Reg.finishTabs();
        Events.fireSetup();
    }

    /**
     * The live registry for a registry key: common ones directly, the rest by
     * walking {@code BuiltInRegistries.REGISTRY} and comparing key names.
     */
    private static Registry<?> registry(String key) {
        // The common keys are mapped directly here, so no REGISTRY walk is needed for them.
        return switch (key) { // hot paths first — saves a REGISTRY walk per lookup
            case Reg.ITEM -> BuiltInRegistries.ITEM;
            case Reg.BLOCK -> BuiltInRegistries.BLOCK;
            case Reg.BLOCK_ENTITY_TYPE -> BuiltInRegistries.BLOCK_ENTITY_TYPE;
            case Reg.ENTITY_TYPE -> BuiltInRegistries.ENTITY_TYPE;
            case Reg.SOUND_EVENT -> BuiltInRegistries.SOUND_EVENT;
            case Reg.MENU -> BuiltInRegistries.MENU;
            case Reg.CREATIVE_MODE_TAB -> BuiltInRegistries.CREATIVE_MODE_TAB;
            default -> {
                for (Registry<?> r : BuiltInRegistries.REGISTRY) {
                    // Matches by key name string; the first registry found is returned.
                    if (Reg.keyName(r.key()).equals(key)) yield r;
                }
                // An unknown name throws rather than returning null.
                throw new IllegalArgumentException("TONI's Core: unknown registry " + key);
            }
        };
    }

}
