// Stand-in for Minecraft's MouseButtonEvent, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.input;
/** A mouse button in SDL numbering (1 left, 2 middle, 3 right). */
public record MouseButtonEvent(double x, double y, int button) {
}
