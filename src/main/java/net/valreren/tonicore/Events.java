/*
 * Keeps one handler list per server-side lifecycle event: mods register through the on* methods,
 * and a loader bridge calls the matching fire* method when the event happens. Handlers run in
 * registration order. Every fire method except the tick one goes through run, so a failing handler
 * is logged and the rest still run. A player join also triggers the welcome message after the join
 * handlers have run.
 */
package net.valreren.tonicore;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Loader-neutral event bus. */
public final class Events {

    /**
     * Copy-on-write lists let handlers be added from any thread, even while an event is being
     * fired. Duplicates are kept, so registering the same handler twice runs it twice.
     */
    static final List<Runnable> SETUP = new CopyOnWriteArrayList<>();
    static final List<Consumer<CommandDispatcher<CommandSourceStack>>> COMMANDS = new CopyOnWriteArrayList<>();
    static final List<Consumer<MinecraftServer>> SERVER_STARTED = new CopyOnWriteArrayList<>();
    static final List<Consumer<MinecraftServer>> SERVER_STOPPING = new CopyOnWriteArrayList<>();
    static final List<Consumer<MinecraftServer>> SERVER_TICK = new CopyOnWriteArrayList<>();
    static final List<Consumer<ServerPlayer>> PLAYER_JOIN = new CopyOnWriteArrayList<>();
    static final List<Consumer<ServerPlayer>> PLAYER_LEAVE = new CopyOnWriteArrayList<>();

    private Events() {}

    public static void onSetup(Runnable r) { SETUP.add(r); }
    public static void onCommands(Consumer<CommandDispatcher<CommandSourceStack>> c) { COMMANDS.add(c); }
    public static void onServerStarted(Consumer<MinecraftServer> c) { SERVER_STARTED.add(c); }
    public static void onServerStopping(Consumer<MinecraftServer> c) { SERVER_STOPPING.add(c); }
    public static void onServerTick(Consumer<MinecraftServer> c) { SERVER_TICK.add(c); }
    public static void onPlayerJoin(Consumer<ServerPlayer> c) { PLAYER_JOIN.add(c); }
    public static void onPlayerLeave(Consumer<ServerPlayer> c) { PLAYER_LEAVE.add(c); }

    // --- called by the loader bridge ----------------------------------------

    public static void fireSetup() { run(SETUP, Runnable::run); }
    public static void fireCommands(CommandDispatcher<CommandSourceStack> d) { run(COMMANDS, c -> c.accept(d)); }
    public static void fireServerStarted(MinecraftServer s) { run(SERVER_STARTED, c -> c.accept(s)); }
    public static void fireServerStopping(MinecraftServer s) { run(SERVER_STOPPING, c -> c.accept(s)); }
    public static void fireServerTick(MinecraftServer s) {
        // Iterates the list directly with no per-handler catch, so an exception from a tick
        // handler reaches the caller and the handlers after it are skipped for that tick.
        for (Consumer<MinecraftServer> c : SERVER_TICK) c.accept(s);
    }
    public static void firePlayerJoin(ServerPlayer p) {
        run(PLAYER_JOIN, c -> c.accept(p));
        // Runs after the join handlers. Catching Throwable keeps any welcome failure from reaching
        // the loader, and only its toString is logged, with no stack trace.
        try { Welcome.join(p); }
        catch (Throwable t) { ToniCore.LOG.warn("TONI's Core: welcome message failed ({})", t.toString()); }
    }
    public static void firePlayerLeave(ServerPlayer p) { run(PLAYER_LEAVE, c -> c.accept(p)); }

    static <T> void run(List<T> list, Consumer<T> call) {
        // Iterates a copy, so a handler registered while this event fires only runs from the next
        // fire on. Only RuntimeException is caught and logged; an Error still propagates to the
        // caller.
        for (T t : new ArrayList<>(list)) {
            try {
                call.accept(t);
            } catch (RuntimeException e) {
                ToniCore.LOG.error("[TONI's Core] event handler failed", e);
            }
        }
    }
}
