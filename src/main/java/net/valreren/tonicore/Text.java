/*
 * Static shortcuts over the game's Component factories for translatable, literal and empty chat
 * text, plus sending a component to a server player as a system message.
 */
package net.valreren.tonicore;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

/** Chat components. */
public final class Text {
    private Text() {}

    public static MutableComponent tr(String key) {
        return Component.translatable(key);
    }

    public static MutableComponent lit(String text) {
        return Component.literal(text);
    }

    public static MutableComponent empty() {
        return Component.empty();
    }

    /** Sends {@code message} to the player as a system chat message. */
    public static void send(ServerPlayer player, Component message) {
        player.sendSystemMessage(message);
    }
}
