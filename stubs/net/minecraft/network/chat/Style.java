// Stand-in for Minecraft's Style, not the real one: only what tonicore and its launcher call.
package net.minecraft.network.chat;
import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, boolean underlined, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, false, null);

    public Style withClickEvent(ClickEvent event) {
        return new Style(color, underlined, event);
    }

    /** A colour replaces the colour; UNDERLINE underlines; other formats are not kept here. */
    public Style applyFormat(ChatFormatting format) {
        if (format == ChatFormatting.UNDERLINE) return new Style(color, true, clickEvent);
        return format.isColor() ? new Style(format, underlined, clickEvent) : this;
    }
}
