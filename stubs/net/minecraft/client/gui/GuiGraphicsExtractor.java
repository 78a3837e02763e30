// Stand-in for Minecraft's GuiGraphicsExtractor, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.gui;
public class GuiGraphicsExtractor {
}
