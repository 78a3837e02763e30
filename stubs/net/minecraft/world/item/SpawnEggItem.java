// Stand-in for Minecraft's SpawnEggItem, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.item;
/** Its entity type is in its properties. */
public class SpawnEggItem extends Item {
    public SpawnEggItem(Properties properties) {
        super(properties);
    }
}
