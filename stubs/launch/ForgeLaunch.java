// Stand-in for Forge's start, not the real one: see Launch.
package launch;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

final class ForgeLaunch extends Launch {
    private final BusGroup modBus = new BusGroup();

    ForgeLaunch(boolean client, List<String> mods) {
        super(client);
        ModList.get().mods.addAll(mods);
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
    }

    @Override
    public void start() throws Exception {
        modClass("META-INF/mods.toml", Mod.class, Mod::value)
                .getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
    }

    @Override
    public void register() {
        for (Registry<?> r : BuiltInRegistries.REGISTRY) RegisterEvent.getBus(modBus).post(new RegisterEvent(r));
        EntityAttributeCreationEvent.BUS.post(new EntityAttributeCreationEvent());
    }

    @Override
    public void setup() {
        FMLCommonSetupEvent.getBus(modBus).post(new FMLCommonSetupEvent());
    }

    @Override
    public void clientSetup() {
        EntityRenderersEvent.RegisterRenderers.BUS.post(new EntityRenderersEvent.RegisterRenderers());
        RegisterKeyMappingsEvent.BUS.post(new RegisterKeyMappingsEvent());
        FMLClientSetupEvent.getBus(modBus).post(new FMLClientSetupEvent());
    }

    @Override
    public void serverStart() {
        // No server-about-to-start or server-starting event is posted, as Forge does before server
        // started, and the commands event gets only a dispatcher, without the command selection
        // and build context Forge supplies.
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(new CommandDispatcher<>()));
        ServerStartedEvent.BUS.post(new ServerStartedEvent(server));
    }

    @Override
    void joined(ServerPlayer player) {
        PlayerEvent.PlayerLoggedInEvent.BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    @Override
    public void tick() {
        TickEvent.ServerTickEvent.Post.BUS.post(new TickEvent.ServerTickEvent.Post(server));
        if (client) TickEvent.ClientTickEvent.Post.BUS.post(new TickEvent.ClientTickEvent.Post());
    }

    @Override
    void left(ServerPlayer player) {
        PlayerEvent.PlayerLoggedOutEvent.BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }

    @Override
    public void stop() {
        // Forge fires server stopped after stopping; this launcher ends at stopping.
        ServerStoppingEvent.BUS.post(new ServerStoppingEvent(server));
    }
}
