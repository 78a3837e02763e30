// Stand-in for Minecraft's BuiltInClientRegistries, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.core.registries;
import net.minecraft.core.Registry;

/** Renderers and menu screens, each under the id of what it serves. */
public final class BuiltInClientRegistries {
    public static final Registry<Object> ENTITY_RENDERER = new Registry<>(ClientRegistries.ENTITY_RENDERER);
    public static final Registry<Object> BLOCK_ENTITY_RENDERER = new Registry<>(ClientRegistries.BLOCK_ENTITY_RENDERER);
    public static final Registry<Object> MENU_SCREEN = new Registry<>(ClientRegistries.MENU_SCREEN);

    private BuiltInClientRegistries() {}
}
