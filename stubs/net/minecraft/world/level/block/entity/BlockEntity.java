// Stand-in for Minecraft's BlockEntity, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.level.block.entity;
public class BlockEntity {
}
