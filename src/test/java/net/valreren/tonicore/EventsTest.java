/*
 * Checks three rules of Events dispatch. A throwing server-start handler is logged and the next
 * handler still runs. A throwing tick handler propagates to the caller and skips the rest. A
 * handler added during a fire first runs on the following fire.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class EventsTest {
    final MinecraftServer server = new MinecraftServer();
    final List<String> ran = new ArrayList<>();

    @Test
    void aFailingHandlerIsLoggedAndTheRestStillRun() {
        Events.onServerStarted(s -> { throw new IllegalStateException("broken mod"); });
        Events.onServerStarted(s -> ran.add("next"));
        // Stderr captures the log because slf4j-simple writes to standard error.
        String log = Stderr.of(() -> Events.fireServerStarted(server));
        assertEquals(List.of("next"), ran);
        assertTrue(log.contains("event handler failed") && log.contains("broken mod"), log);
    }

    @Test
    void aTickHandlerFailureReachesTheCallerAndSkipsTheRest() {
        Events.onServerTick(s -> { throw new IllegalStateException("broken tick"); });
        Events.onServerTick(s -> ran.add("next"));
        assertThrows(IllegalStateException.class, () -> Events.fireServerTick(server));
        assertTrue(ran.isEmpty());
    }

    @Test
    void aHandlerAddedWhileFiringRunsFromTheNextFire() {
        Events.onSetup(() -> Events.onSetup(() -> ran.add("added")));
        Events.fireSetup();
        assertTrue(ran.isEmpty());
        Events.fireSetup();
        assertEquals(List.of("added"), ran);
    }
}
