// Stand-in for Minecraft's CharacterEvent, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.input;
public record CharacterEvent(int codepoint) {
}
