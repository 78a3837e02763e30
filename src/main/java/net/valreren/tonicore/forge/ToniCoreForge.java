/*
 * Forge entry point that connects the loader-neutral core (Reg, Net, Events) to Forge. The
 * constructor first runs common(), which sets the tab builder, registers the one Msg packet type
 * on CHANNEL and gives Net its two send functions. It then adds listeners that forward registry,
 * attribute, setup, command, server lifecycle, tick and login/logout events to Reg and Events, and
 * on the client it also calls ForgeCoreClient.init. Every custom payload travels as a Msg holding
 * a channel name and bytes, and receive routes it by whether a sender player is present.
 */
package net.valreren.tonicore.forge;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.RegisterEvent;
import net.valreren.tonicore.Events;
import net.valreren.tonicore.Ids;
import net.valreren.tonicore.Net;
import net.valreren.tonicore.Platform;
import net.valreren.tonicore.Reg;
import net.valreren.tonicore.ToniCore;

@Mod("tonicore")
public final class ToniCoreForge {
    /**
     * An optional channel lets a peer without it still connect; the protocol version 1 is compared
     * between both sides.
     */
    static final SimpleChannel CHANNEL = ChannelBuilder.named(Ids.of("tonicore", "msg"))
            .networkProtocolVersion(1)
            .optional()
            .simpleChannel();

    @SuppressWarnings({"removal", "unchecked", "rawtypes"})
    public ToniCoreForge(FMLJavaModLoadingContext context) {
        BusGroup bus = context.getModBusGroup();

        // Runs before any listener is added, so Reg.tabBuilder and the Net senders are set before
        // those listeners can fire.
        common();

        RegisterEvent.getBus(bus).addListener(ToniCoreForge::register);
        // Reg.attributes passes each entity type with its attribute builder, and build() turns the
        // builder into the finished value the event stores.
        EntityAttributeCreationEvent.BUS.addListener(e ->
                Reg.attributes((t, b) -> e.put(t, b.build())));
        FMLCommonSetupEvent.getBus(bus).addListener(e -> e.enqueueWork(ToniCoreForge::setup));
        RegisterCommandsEvent.BUS.addListener(e -> Events.fireCommands(e.getDispatcher()));
        ServerStartedEvent.BUS.addListener(e -> Events.fireServerStarted(e.getServer()));
        ServerStoppingEvent.BUS.addListener(e -> Events.fireServerStopping(e.getServer()));
        TickEvent.ServerTickEvent.Post.BUS.addListener(e -> Events.fireServerTick(e.server()));
        PlayerEvent.PlayerLoggedInEvent.BUS.addListener(e -> join(e.getEntity()));
        PlayerEvent.PlayerLoggedOutEvent.BUS.addListener(e -> leave(e.getEntity()));

        if (Platform.isClient()) {
            ForgeCoreClient.init(bus);
        }

        ToniCore.LOG.info("TONI's Core Lib ready on Forge");
    }

    private static void common() {
        Reg.tabBuilder = CreativeModeTab::builder;

        // The encoder and decoder must stay in step: write puts the channel and then the data, and
        // the buffer constructor reads them back in that same order.
        CHANNEL.messageBuilder(Msg.class)
                .encoder(Msg::write)
                .decoder(Msg::new)
                .consumerMainThread((msg, ctx) -> receive(msg, ctx.getSender()))
                .add();

        Net.init(
                (channel, data) -> CHANNEL.send(new Msg(channel, data), PacketDistributor.SERVER.noArg()),
                (player, channel, data) -> CHANNEL.send(new Msg(channel, data), PacketDistributor.PLAYER.with(player)));
    }

    private static void receive(Msg msg, ServerPlayer sender) {
        // Only packets that reach the server from a client have a sender, so a null sender means
        // this side is the client.
        if (sender != null) {
            Net.receiveOnServer(sender, msg.channel, msg.data);
        } else {
            Net.receiveOnClient(msg.channel, msg.data);
        }
    }

    private static void register(RegisterEvent e) {
        ResourceKey<?> registryKey = e.getRegistryKey();
        // A raw cast lets one listener register every registry type; the entries handed out depend
        // on registryKey.
        Reg.drain(registryKey, (id, value) -> e.register((ResourceKey) registryKey, id, value));
    }

    private static void setup() {
        // Tabs are completed before setup listeners run, so those listeners see finished tabs.
        Reg.finishTabs();
        Events.fireSetup();
    }

    private static void join(Player p) {
        // The login and logout events carry a general Player, and only server-side players are
        // forwarded.
        if (p instanceof ServerPlayer sp) Events.firePlayerJoin(sp);
    }

    private static void leave(Player p) {
        if (p instanceof ServerPlayer sp) Events.firePlayerLeave(sp);
    }

    static final class Msg {
        final String channel;
        final byte[] data;

        Msg(String channel, byte[] data) {
            this.channel = channel;
            this.data = data;
        }

        Msg(FriendlyByteBuf buf) {
            // Reading rejects a channel name longer than Short.MAX_VALUE characters, even though
            // write sets no such limit.
            this(buf.readUtf(Short.MAX_VALUE), buf.readByteArray());
        }

        void write(FriendlyByteBuf buf) {
            buf.writeUtf(channel);
            buf.writeByteArray(data);
        }
    }
}
