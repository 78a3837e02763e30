// Stand-in for Minecraft's ClickEvent, not the real one: only what tonicore and its launcher call.
package net.minecraft.network.chat;
import java.net.URI;

public interface ClickEvent {
    record OpenUrl(URI uri) implements ClickEvent {}
}
