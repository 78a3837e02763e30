// Stand-in for Minecraft's LivingEntity, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.entity;
public class LivingEntity extends Entity {
}
