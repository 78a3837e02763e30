// Stand-in for Minecraft's EntityRendererProvider, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.renderer.entity;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
}
