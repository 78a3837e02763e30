package net.valreren.tonicore;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Identifiers and registry keys. */
public final class Ids {
    private Ids() {}

    public static Identifier of(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }

    /** The key of {@code id} in the registry named by {@code registryKey}. */
    public static <T> ResourceKey<T> key(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
        return ResourceKey.create(registryKey, id);
    }
}
