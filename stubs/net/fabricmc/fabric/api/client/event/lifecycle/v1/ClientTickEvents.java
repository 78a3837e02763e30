// Stand-in for Fabric API's ClientTickEvents, not the real one: only what tonicore and its launcher call.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    public static final Event<Consumer<Minecraft>> END_CLIENT_TICK = Event.ofConsumers();

    private ClientTickEvents() {}
}
