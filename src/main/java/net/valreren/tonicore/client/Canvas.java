package net.valreren.tonicore.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/** One frame of a {@link UiScreen}: the game's extractor and the screen's size. */
public record Canvas(GuiGraphicsExtractor graphics, int width, int height) {
}
