// Stand-in for Minecraft's Gui, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.gui;
import net.minecraft.client.gui.screens.Screen;

/** Holds the current screen. */
public class Gui {
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    /** The old screen is removed first; null leaves no screen. */
    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
    }
}
