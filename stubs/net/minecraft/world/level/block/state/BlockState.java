// Stand-in for Minecraft's BlockState, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.level.block.state;
public final class BlockState {
}
