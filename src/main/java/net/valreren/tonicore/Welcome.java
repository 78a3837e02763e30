/*
 * Greets a player on join with one chat line built from WelcomeText parts, at most once per
 * player, because the greeting is recorded as an entity tag. Nothing is sent and no tag is added
 * when the feature is off, when the player already has the tag, or when no listed mod is loaded.
 */
package net.valreren.tonicore;

import java.net.URI;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

/** Sends the welcome chat line once per player (entity tag), unless
 *  welcome_message is turned off in the tonicore config. */
final class Welcome {

    private Welcome() {}

    static void join(ServerPlayer p) {
        if (!WelcomeText.enabled() || p.entityTags().contains(WelcomeText.TAG)) return;
        List<WelcomeText.Part> parts = WelcomeText.build();
        if (parts.isEmpty()) return;

        // Tag first: never re-greet a player, even if the chat component fails.
        p.addTag(WelcomeText.TAG);
        MutableComponent msg = Text.empty();
        for (WelcomeText.Part part : parts) msg.append(piece(part));
        Text.send(p, msg);
    }

    private static Component piece(WelcomeText.Part part) {
        // Each part becomes one literal styled with its legacy color code. With a url it is also
        // underlined and opens that address on click. URI.create throws on a malformed url, and by
        // then the tag has already been added.
        ChatFormatting color = ChatFormatting.getByCode(part.color);
        MutableComponent c = Text.lit(part.text).withStyle(color);
        if (part.url == null) return c;
        return c.withStyle(ChatFormatting.UNDERLINE)
                .withStyle(s -> s.withClickEvent(new ClickEvent.OpenUrl(URI.create(part.url))));
    }
}
