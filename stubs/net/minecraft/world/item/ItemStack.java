// Stand-in for Minecraft's ItemStack, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.item;
public final class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
