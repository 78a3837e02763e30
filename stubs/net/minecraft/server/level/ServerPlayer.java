// Stand-in for Minecraft's ServerPlayer, not the real one: only what tonicore and its launcher call.
package net.minecraft.server.level;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/** Keeps its entity tags, and prints and keeps each system message it receives. */
public class ServerPlayer extends Player {
    private final Set<String> tags = new HashSet<>();
    public final List<Component> chat = new ArrayList<>();

    public Set<String> entityTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public void sendSystemMessage(Component message) {
        chat.add(message);
        System.out.println("[chat] " + message.getString());
    }
}
