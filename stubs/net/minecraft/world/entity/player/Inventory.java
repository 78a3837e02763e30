// Stand-in for Minecraft's Inventory, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.entity.player;
public class Inventory {
}
