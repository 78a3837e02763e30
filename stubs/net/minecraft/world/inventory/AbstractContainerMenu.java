// Stand-in for Minecraft's AbstractContainerMenu, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.inventory;
public abstract class AbstractContainerMenu {
}
