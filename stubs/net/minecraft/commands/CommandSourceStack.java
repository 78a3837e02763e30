// Stand-in for Minecraft's CommandSourceStack, not the real one: only what tonicore and its launcher call.
package net.minecraft.commands;
public class CommandSourceStack {
}
