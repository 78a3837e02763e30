/*
 * Drives UiScreen with a recording implementation whose overrides each append a line to calls,
 * then compares that list with the expected order and translated values. The first test opens the
 * screen, feeds it every event kind and closes it with Escape; the second feeds a code point above
 * the BMP to a screen built directly.
 */
package net.valreren.tonicore.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.valreren.tonicore.Text;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class UiScreenTest {
    final List<String> calls = new ArrayList<>();
    final Ui ui = new Ui() {
        @Override public void init(int width, int height) { calls.add("init " + width + "x" + height); }
        @Override public void render(Canvas canvas, int x, int y, float t) { calls.add("render " + canvas.width() + "x" + canvas.height()); }
        @Override public void tick() { calls.add("tick"); }
        @Override public boolean mouseClicked(double x, double y, int button) { calls.add("click " + button); return true; }
        @Override public boolean keyPressed(int key, boolean ctrl, boolean shift) {
            calls.add("key " + key + (ctrl ? " ctrl" : "") + (shift ? " shift" : ""));
            return key != GLFW.GLFW_KEY_ESCAPE;
        }
        @Override public boolean charTyped(char c) { calls.add("char " + c); return true; }
        @Override public boolean mouseScrolled(double x, double y, double amount) { calls.add("scroll " + amount); return true; }
        @Override public void onClose() { calls.add("close"); }
    };

    @Test
    void aUiShownAsAScreenGetsItsInputInGlfwNumberingAndEscapeClosesIt() {
        Minecraft mc = Minecraft.getInstance();
        UiScreen.open(Text.lit("Test"), ui);
        Screen s = UiScreen.current();
        assertTrue(mc.textInput);
        s.extractRenderState(new GuiGraphicsExtractor(), 1, 2, 0f);
        s.tick();
        assertTrue(s.mouseClicked(new MouseButtonEvent(5, 6, 3), false));
        // Expected as key 65 with ctrl: the event's key 4 is translated, and modifier 2 is read as
        // ctrl.
        assertTrue(s.keyPressed(new KeyEvent(4, 0, 2)));
        assertTrue(s.charTyped(new CharacterEvent('x')));
        // Only the vertical amount, -2, reaches the recorder; the horizontal 1 is dropped.
        assertTrue(s.mouseScrolled(0, 0, 1, -2));
        // Escape arrives as 256 with shift; the call must still return true and be followed by a
        // close entry, although the recorder returns false for Escape.
        assertTrue(s.keyPressed(new KeyEvent(41, 0, 1)));
        assertNull(UiScreen.current());
        assertFalse(mc.textInput);
        assertEquals(List.of("init 854x480", "render 854x480", "tick", "click 1", "key 65 ctrl", "char x",
                "scroll -2.0", "key 256 shift", "close"), calls);
    }

    @Test
    void aCharacterOutsideTheBmpNeverReachesTheUi() {
        // 0x1F600 needs a surrogate pair, so no single char can carry it.
        assertFalse(new UiScreen(Text.lit("Test"), ui).charTyped(new CharacterEvent(0x1F600)));
        assertTrue(calls.isEmpty());
    }
}
