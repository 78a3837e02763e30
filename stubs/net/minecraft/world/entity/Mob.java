// Stand-in for Minecraft's Mob, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.entity;
public class Mob extends LivingEntity {
}
