// Stand-in for the game's launcher and the mod loaders' start, not the real ones: it does the loader's
// part and no more. Run: Launch <fabric|forge|neoforge> <client|server> [other mod ids...]
package launch;

import java.lang.annotation.Annotation;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** The loader's lifecycle, one callable step at a time; {@link #run} walks them all. */
public abstract class Launch {
    static final String MOD = "tonicore";

    public final boolean client;
    public final MinecraftServer server = new MinecraftServer();

    Launch(boolean client) {
        this.client = client;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) throw new IllegalArgumentException("usage: Launch <fabric|forge|neoforge> <client|server> [other mod ids...]");
        of(args[0], args[1], Arrays.copyOfRange(args, 2, args.length)).run();
    }

    /** Marks tonicore and {@code mods} as loaded and sets the side. */
    public static Launch of(String loader, String side, String... mods) {
        boolean client = side.equals("client");
        List<String> loaded = new ArrayList<>(List.of(mods));
        loaded.add(MOD);
        return switch (loader) {
            case "fabric" -> new FabricLaunch(client, loaded);
            case "forge" -> new ForgeLaunch(client, loaded);
            case "neoforge" -> new NeoForgeLaunch(client, loaded);
            default -> throw new IllegalArgumentException("unknown loader " + loader);
        };
    }

    public void run() throws Exception {
        start();
        register();
        setup();
        if (client) clientSetup();
        serverStart();
        ServerPlayer player = join();
        for (int i = 0; i < 3; i++) tick();
        leave(player);
        stop();
    }

    /** Creates tonicore's entry classes as the loader does. */
    public abstract void start() throws Exception;

    /** One registration event per registry, in the game's order, then entity attribute creation. */
    public abstract void register();

    /** Payload registration and common setup. */
    public abstract void setup();

    /** Renderers, key mappings, menu screens, client setup. */
    public abstract void clientSetup();

    /** Commands, server starting, server started. */
    public abstract void serverStart();

    /** A new player joins. */
    public ServerPlayer join() {
        return join(new ServerPlayer());
    }

    /** A player joins, again if it was here before; on a client the first one is this JVM's own. */
    public ServerPlayer join(ServerPlayer player) {
        server.getPlayerList().getPlayers().add(player);
        if (client && Connection.player == null) {
            Connection.player = player;
            Minecraft.getInstance().player = new Player();
        }
        joined(player);
        return player;
    }

    abstract void joined(ServerPlayer player);

    /** One server tick, and on a client one client tick. */
    public abstract void tick();

    public void leave(ServerPlayer player) {
        left(player);
        server.getPlayerList().getPlayers().remove(player);
        if (player == Connection.player) Connection.player = null;
    }

    abstract void left(ServerPlayer player);

    /** Server stopping. */
    public abstract void stop();

    /** Forge and NeoForge: the class beside the {@code metadata} file annotated {@code @Mod("tonicore")}. */
    static <A extends Annotation> Class<?> modClass(String metadata, Class<A> mod, Function<A, String> id) throws Exception {
        URI uri = Launch.class.getClassLoader().getResource(metadata).toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
                Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, Launch.class.getClassLoader());
                A a = c.getAnnotation(mod);
                if (a != null && id.apply(a).equals(MOD)) return c;
            }
        }
        throw new IllegalStateException("no @Mod(\"" + MOD + "\") class beside " + metadata);
    }
}
