// Stand-in for Minecraft's ClientRegistries, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.core.registries;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ClientRegistries {
    public static final ResourceKey<Registry<Object>> ENTITY_RENDERER = key("entity_renderer");
    public static final ResourceKey<Registry<Object>> BLOCK_ENTITY_RENDERER = key("block_entity_renderer");
    public static final ResourceKey<Registry<Object>> MENU_SCREEN = key("menu_screen");

    private ClientRegistries() {}

    private static ResourceKey<Registry<Object>> key(String name) {
        return ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
