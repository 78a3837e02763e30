// Stand-in for Minecraft's MenuAccess, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
}
