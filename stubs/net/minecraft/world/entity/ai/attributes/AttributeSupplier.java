// Stand-in for Minecraft's AttributeSupplier, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.entity.ai.attributes;
public final class AttributeSupplier {
    private AttributeSupplier() {}

    public static final class Builder {
        public AttributeSupplier build() {
            return new AttributeSupplier();
        }
    }
}
