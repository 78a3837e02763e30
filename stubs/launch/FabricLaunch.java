// Stand-in for Fabric Loader's start, not the real one: see Launch.
package launch;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

/** Fabric registers at once through the mod's own registry calls: no registration events. */
final class FabricLaunch extends Launch {
    FabricLaunch(boolean client, List<String> mods) {
        super(client);
        FabricLoader.getInstance().mods.addAll(mods);
        FabricLoader.getInstance().environment = client ? EnvType.CLIENT : EnvType.SERVER;
    }

    /** The main entrypoints that fabric.mod.json names, then on a client its client entrypoints. */
    @Override
    public void start() throws Exception {
        JsonObject entrypoints;
        try (Reader r = new InputStreamReader(Launch.class.getClassLoader().getResourceAsStream("fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
        if (!client) return;
        for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();
    }

    /**
     * Takes each entrypoint as a bare class name and calls its public no-argument constructor;
     * Fabric Loader also accepts Class::member references and object entries that name a language
     * adapter, which fail here.
     */
    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    @Override public void register() {}
    @Override public void setup() {}
    @Override public void clientSetup() {}

    @Override
    public void serverStart() {
        // Context and environment are passed as null, where Fabric API hands the command build
        // context and the registration environment.
        CommandRegistrationCallback.EVENT.invoker().register(new CommandDispatcher<>(), null, null);
        ServerLifecycleEvents.SERVER_STARTING.invoker().accept(server);
        ServerLifecycleEvents.SERVER_STARTED.invoker().accept(server);
    }

    @Override
    void joined(ServerPlayer player) {
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(player), null, server);
    }

    @Override
    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().accept(server);
        if (client) ClientTickEvents.END_CLIENT_TICK.invoker().accept(Minecraft.getInstance());
    }

    @Override
    void left(ServerPlayer player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new ServerGamePacketListenerImpl(player), server);
    }

    @Override
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().accept(server);
    }
}
