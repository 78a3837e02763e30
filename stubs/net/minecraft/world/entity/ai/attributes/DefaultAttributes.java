// Stand-in for Minecraft's DefaultAttributes, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.entity.ai.attributes;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

/** The attributes of each living entity type, as the loaders hand them in. */
public final class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    private DefaultAttributes() {}
}
