// Stand-in for Minecraft's Minecraft, not the real one: only what tonicore and its launcher call.
package net.minecraft.client;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public Player player;
    /** Whether typed characters go to the screen. */
    public boolean textInput;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Shows the screen at the window's size, 854 x 480. */
    public void setScreenAndShow(Screen screen) {
        gui.setScreen(screen);
        screen.init(854, 480);
    }

    public void onTextInputFocusChange(Screen screen, boolean focused) {
        textInput = focused;
    }
}
