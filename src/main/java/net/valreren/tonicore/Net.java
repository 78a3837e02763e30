/*
 * Routes byte payloads by channel name through two static handler maps and two sender hooks. Mods
 * register handlers with onServer and onClient, and send with toServer and toPlayer. The loader
 * bridge must call init before any send. It calls receiveOnServer or receiveOnClient when a
 * payload arrives, and each looks up the handler for that channel.
 */
package net.valreren.tonicore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;

/** Messages on named channels between client and server, carried by the loader bridge's senders. */
public final class Net {
    /** The bridge's client-bound sender. */
    public interface ToPlayer {
        void send(ServerPlayer player, String channel, byte[] data);
    }

    private static final Map<String, BiConsumer<ServerPlayer, byte[]>> SERVER = new ConcurrentHashMap<>();
    private static final Map<String, Consumer<byte[]>> CLIENT = new ConcurrentHashMap<>();
    /**
     * Null until init runs, so a send before then throws NullPointerException.
     */
    private static BiConsumer<String, byte[]> toServer;
    private static ToPlayer toPlayer;

    private Net() {}

    /**
     * Registering a second handler on the same channel replaces the first.
     */
    public static void onServer(String channel, BiConsumer<ServerPlayer, byte[]> handler) { SERVER.put(channel, handler); }
    public static void onClient(String channel, Consumer<byte[]> handler) { CLIENT.put(channel, handler); }
    public static void toServer(String channel, byte[] data) { toServer.accept(channel, data); }
    public static void toPlayer(ServerPlayer player, String channel, byte[] data) { toPlayer.send(player, channel, data); }

    // --- called by the loader bridge ----------------------------------------

    public static void init(BiConsumer<String, byte[]> server, ToPlayer player) {
        toServer = server;
        toPlayer = player;
    }

    public static void receiveOnServer(ServerPlayer player, String channel, byte[] data) {
        BiConsumer<ServerPlayer, byte[]> h = SERVER.get(channel);
        // A payload on a channel with no handler is dropped without notice.
        if (h != null) h.accept(player, data);
    }

    public static void receiveOnClient(String channel, byte[] data) {
        Consumer<byte[]> h = CLIENT.get(channel);
        if (h != null) h.accept(data);
    }
}
