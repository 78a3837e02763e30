/*
 * Mod entry point that connects the loader-neutral Reg, Events and Net layers to NeoForge. Queued
 * registry entries are drained from Reg per registry key as each RegisterEvent fires, entity
 * attributes are supplied in the creation event, and common setup finishes tabs before firing the
 * setup hook on the main thread. Networking sends every channel through one Msg payload of channel
 * name plus bytes, registered for both directions, with send functions handed to Net. Server
 * lifecycle, tick and player join and leave events are forwarded to Events, and client listeners
 * are added only on a client.
 */
package net.valreren.tonicore.neoforge;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.valreren.tonicore.Events;
import net.valreren.tonicore.Ids;
import net.valreren.tonicore.Net;
import net.valreren.tonicore.Platform;
import net.valreren.tonicore.Reg;
import net.valreren.tonicore.ToniCore;

/** NeoForge entry point. Routes every registry through the shared {@link Reg} queue
 *  with one keyed drain, creative tabs included. */
@Mod("tonicore")
public final class ToniCoreNeoForge {

    public ToniCoreNeoForge(IEventBus modBus) {
        // Set in the constructor, before any registry event is dispatched, so Reg can build
        // creative tabs with the vanilla builder when the tab registry drains.
        Reg.tabBuilder = CreativeModeTab::builder;

        // One drain for every registry, keyed by the registry; attributes go to the creation event.
        modBus.addListener((RegisterEvent e) ->
                Reg.drain(e.getRegistryKey(), (id, value) -> e.register(rawKey(e), id, value::get)));
        // Each entity type and builder pair from Reg is built and put into the event.
        modBus.addListener((EntityAttributeCreationEvent e) ->
                Reg.attributes((t, b) -> e.put(t, b.build())));
        // finishTabs runs before Events.fireSetup, both on the main thread through enqueueWork.
        modBus.addListener((FMLCommonSetupEvent e) ->
                e.enqueueWork(() -> { Reg.finishTabs(); Events.fireSetup(); }));

        // If the networking classes cannot be linked, carry on without custom packets.
        try { network(modBus); }
        catch (LinkageError e) { ToniCore.LOG.warn("TONI's Core: no custom packets on this NeoForge build ({})", e.toString()); }

        // Server events from the game bus.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent e) -> Events.fireCommands(e.getDispatcher()));
        NeoForge.EVENT_BUS.addListener((ServerStartedEvent e) -> Events.fireServerStarted(e.getServer()));
        NeoForge.EVENT_BUS.addListener((ServerStoppingEvent e) -> Events.fireServerStopping(e.getServer()));
        // Post fires once after each server tick.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post e) -> Events.fireServerTick(e.getServer()));
        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedInEvent e) -> {
            // Only ServerPlayer instances are forwarded; any other player entity is ignored.
            if (e.getEntity() instanceof ServerPlayer p) Events.firePlayerJoin(p);
        });
        NeoForge.EVENT_BUS.addListener((PlayerEvent.PlayerLoggedOutEvent e) -> {
            if (e.getEntity() instanceof ServerPlayer p) Events.firePlayerLeave(p);
        });

        // The guard keeps NeoCoreClient and the client-only event classes it references from being
        // loaded when isClient is false.
        if (Platform.isClient()) NeoCoreClient.init(modBus);
        ToniCore.LOG.info("TONI's Core Lib ready on NeoForge");
    }

    /** RegisterEvent declares a wildcard key; the typed register needs it raw. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ResourceKey rawKey(RegisterEvent e) {
        // Returns the same key unchanged, as a raw type, so the typed e.register call compiles
        // against the wildcard key.
        return e.getRegistryKey();
    }

    // -------------------------------------------------------------- networking

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void network(IEventBus modBus) {
        // Protocol version "1"; optional() lets a connection proceed when the other side lacks
        // this payload. One handler serves both directions and picks the receiver from the context
        // player.
        modBus.addListener((RegisterPayloadHandlersEvent e) ->
                e.registrar("1").optional().playBidirectional(Msg.TYPE, Msg.CODEC, (msg, ctx) -> {
                    // A ServerPlayer context means the packet arrived on the server from that
                    // player; otherwise it is handled as client-bound.
                    if (ctx.player() instanceof ServerPlayer sp) {
                        ctx.enqueueWork(() -> Net.receiveOnServer(sp, msg.channel(), msg.data()));
                    } else {
                        ctx.enqueueWork(() -> Net.receiveOnClient(msg.channel(), msg.data()));
                    }
                }));
        // Net gets a client-to-server sender and a server-to-player sender, each wrapping channel
        // and bytes into a Msg. If linking fails in the constructor, Net.init is never reached.
        Net.init((c, d) -> ClientPacketDistributor.sendToServer(new Msg(c, d)),
                 (p, c, d) -> PacketDistributor.sendToPlayer(p, new Msg(c, d)));
    }

    /** The single wildcard packet for every channel — no per-channel registration. */
    static final class Msg implements CustomPacketPayload {
        static final Identifier ID = Ids.of("tonicore", "msg");
        static final Type<Msg> TYPE = new Type<>(ID);
        /**
         * Encodes through write and decodes through the buffer constructor, so both must keep the
         * same field order.
         */
        static final StreamCodec<FriendlyByteBuf, Msg> CODEC =
                StreamCodec.of((buf, m) -> m.write(buf), Msg::new);
        private final String channel;
        private final byte[] data;

        Msg(String channel, byte[] data) { this.channel = channel; this.data = data; }
        /**
         * Reads the channel string first, then the byte array, matching the order write uses.
         */
        Msg(FriendlyByteBuf buf) { this(buf.readUtf(), buf.readByteArray()); }

        String channel() { return channel; }
        byte[] data() { return data; }

        public void write(FriendlyByteBuf buf) { buf.writeUtf(channel); buf.writeByteArray(data); }

        /**
         * NeoForge matches this TYPE against the registered payload to find the handler.
         */
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }
}
