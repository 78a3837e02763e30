// Stand-in for NeoForge's RegisterEvent, not the real one: only what tonicore and its launcher call.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

/** Posted once per registry; entries for other registries are ignored. */
public final class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registry.key();
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Identifier name, Supplier<T> value) {
        if (registryKey.equals(registry.key())) Registry.register((Registry<T>) registry, name, value.get());
    }
}
