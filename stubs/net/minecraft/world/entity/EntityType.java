// Stand-in for Minecraft's EntityType, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.entity;
import net.minecraft.resources.ResourceKey;

public final class EntityType<T extends Entity> {
    public final ResourceKey<EntityType<?>> key;

    private EntityType(ResourceKey<EntityType<?>> key) {
        this.key = key;
    }

    public static final class Builder<T extends Entity> {
        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(key);
        }
    }
}
