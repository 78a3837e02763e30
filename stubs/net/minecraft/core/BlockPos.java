// Stand-in for Minecraft's BlockPos, not the real one: only what tonicore and its launcher call.
package net.minecraft.core;
public final class BlockPos {
}
