// Stand-in for NeoForge's RegisterMenuScreensEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;

public final class RegisterMenuScreensEvent extends Event {
}
