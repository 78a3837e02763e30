// Stand-in for Minecraft's Component, not the real one: only what tonicore and its launcher call.
package net.minecraft.network.chat;
import java.util.List;

/** No language is loaded here, so a translatable component's text is its key. */
public interface Component {
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent empty() {
        return new MutableComponent("");
    }
}
