// Stand-in for Minecraft's Screen, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.gui.screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int width;
    public int height;

    /**
     * The title is dropped in this stub, while Minecraft's Screen keeps it and returns it from
     * getTitle.
     */
    protected Screen(Component title) {}

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {}

    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {}

    public void tick() {}

    public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) { return false; }

    public boolean mouseReleased(MouseButtonEvent e) { return false; }

    public boolean mouseDragged(MouseButtonEvent e, double dx, double dy) { return false; }

    /** Escape (SDL 41) closes the screen. */
    public boolean keyPressed(KeyEvent e) {
        if (e.key() != 41) return false;
        Minecraft.getInstance().gui.setScreen(null);
        return true;
    }

    public boolean charTyped(CharacterEvent e) { return false; }

    public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) { return false; }

    public void removed() {}

    public boolean isPauseScreen() { return true; }
}
