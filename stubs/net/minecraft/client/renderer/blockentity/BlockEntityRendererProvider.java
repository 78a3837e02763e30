// Stand-in for Minecraft's BlockEntityRendererProvider, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.renderer.blockentity;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity, S> {
}
