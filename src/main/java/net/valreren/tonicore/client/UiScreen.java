/*
 * Wraps a Ui in a Minecraft screen so it can be shown, drawn and driven by the game. The static
 * helpers open, replace or close the current screen through the Minecraft instance. Each override
 * forwards its call to the Ui, with mouse buttons and key codes converted by KeyCodes so the Ui
 * sees GLFW values. init turns text input on before ui.init, and removed turns it off before
 * ui.onClose.
 */
package net.valreren.tonicore.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * A {@link Ui} rendered as a Minecraft screen: input, rendering and lifecycle
 * calls are forwarded to the {@link Ui}.
 */
public final class UiScreen extends Screen {
    private final Ui ui;

    public UiScreen(Component title, Ui ui) {
        super(title);
        this.ui = ui;
    }

    public static void open(Component title, Ui ui) {
        show(new UiScreen(title, ui));
    }

    /** Show {@code screen} as the current one; {@code null} closes the current screen. */
    public static void show(Screen screen) {
        if (screen == null) Minecraft.getInstance().gui.setScreen(null);
        else Minecraft.getInstance().setScreenAndShow(screen);
    }

    public static Screen current() {
        return Minecraft.getInstance().gui.screen();
    }

    public static void closeCurrent() {
        show(null);
    }

    public Ui ui() {
        return ui;
    }

    @Override
    protected void init() {
        // Enter text input mode so typed characters reach the Ui.
        Minecraft.getInstance().onTextInputFocusChange(this, true);
        ui.init(width, height);
    }


    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        // A new Canvas is built on every frame with the current screen width and height.
        ui.render(new Canvas(g, width, height), mouseX, mouseY, partialTick);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        // The default background is drawn only when the Ui asks for it; otherwise nothing is drawn
        // behind the Ui.
        if (ui.dimBackground()) super.extractBackground(g, mouseX, mouseY, partialTick);
    }

    @Override
    public void tick() {
        ui.tick();
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent e, boolean doubleClick) {
        // SDL buttons 1, 3 and 2 become left, right and middle; any other button is offset, so
        // button 4 reaches the Ui as 14.
        return ui.mouseClicked(e.x(), e.y(), KeyCodes.button(e.button()));
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent e) {
        return ui.mouseReleased(e.x(), e.y(), KeyCodes.button(e.button()));
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent e, double dx, double dy) {
        return ui.mouseDragged(e.x(), e.y(), KeyCodes.button(e.button()), dx, dy);
    }

    @Override
    public boolean keyPressed(KeyEvent e) {
        // The Ui sees the standard (GLFW) value.
        if (ui.keyPressed(KeyCodes.fromGame(e.key()), e.hasControlDown(), e.hasShiftDown())) return true;
        // Keys the Ui leaves unhandled still get the screen's default handling.
        return super.keyPressed(e);
    }

    @Override
    public boolean charTyped(CharacterEvent e) {
        // Code points above the BMP do not fit in a char, so they are reported unhandled and never
        // reach the Ui.
        return Character.isBmpCodePoint(e.codepoint()) && ui.charTyped((char) e.codepoint());
    }

    @Override
    public boolean mouseScrolled(double x, double y, double scrollX, double scrollY) {
        // Only vertical scroll is passed on; scrollX is dropped.
        return ui.mouseScrolled(x, y, scrollY);
    }

    @Override
    public void removed() {
        Minecraft.getInstance().onTextInputFocusChange(this, false); // leave text input mode with the screen
        ui.onClose();
    }

    @Override
    public boolean isPauseScreen() {
        return ui.pausesGame();
    }
}
