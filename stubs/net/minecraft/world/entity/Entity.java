// Stand-in for Minecraft's Entity, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.entity;
public class Entity {
}
