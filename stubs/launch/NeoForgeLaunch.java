// Stand-in for NeoForge's start, not the real one: see Launch.
package launch;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/** Mod-bus events go to the mod's bus, game events to NeoForge.EVENT_BUS. */
final class NeoForgeLaunch extends Launch {
    private final IEventBus modBus = BusBuilder.builder().build();

    NeoForgeLaunch(boolean client, List<String> mods) {
        super(client);
        ModList.get().mods.addAll(mods);
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
    }

    @Override
    public void start() throws Exception {
        // Only a constructor that takes just the mod bus is found; NeoForge also accepts
        // constructors that take the mod container or the dist, in any order.
        modClass("META-INF/neoforge.mods.toml", Mod.class, Mod::value)
                .getConstructor(IEventBus.class).newInstance(modBus);
    }

    @Override
    public void register() {
        for (Registry<?> r : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(r));
        modBus.post(new EntityAttributeCreationEvent());
    }

    @Override
    public void setup() {
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent());
    }

    @Override
    public void clientSetup() {
        modBus.post(new RegisterClientPayloadHandlersEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    @Override
    public void serverStart() {
        // No server-about-to-start or server-starting event is posted before these, and the
        // commands event carries only a dispatcher, without NeoForge's command selection and build
        // context.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(new CommandDispatcher<>()));
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
    }

    @Override
    void joined(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(server));
        if (client) NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    @Override
    void left(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }

    @Override
    public void stop() {
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }
}
