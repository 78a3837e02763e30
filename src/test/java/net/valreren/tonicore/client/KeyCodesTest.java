/*
 * Checks KeyCodes, which translates between GLFW key numbers and the game's numbering. Sampled
 * letters, digits, function and special keys map both ways. A GLFW code with no mapping passes to
 * the game unchanged, an unmapped game code comes back offset (100 becomes 1100), and 0 and -1 are
 * kept as they are. button maps the game's mouse button numbers to GLFW ones.
 */
package net.valreren.tonicore.client;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import org.junit.jupiter.api.Test;

class KeyCodesTest {
    @Test
    void lettersDigitsAndSpecialKeysTranslateBothWays() {
        // Each pair holds a GLFW code and the game's code, and both directions are asserted for
        // each pair.
        int[][] glfwToSdl = {{GLFW_KEY_A, 4}, {GLFW_KEY_Z, 29}, {GLFW_KEY_1, 30}, {GLFW_KEY_9, 38}, {GLFW_KEY_0, 39},
                {GLFW_KEY_ESCAPE, 41}, {GLFW_KEY_KP_ENTER, 88}, {GLFW_KEY_COMMA, 54}, {GLFW_KEY_F1, 58},
                {GLFW_KEY_F12, 69}, {GLFW_KEY_F13, 104}, {GLFW_KEY_KP_1, 89}, {GLFW_KEY_LEFT_SHIFT, 225}};
        for (int[] p : glfwToSdl) {
            assertEquals(p[1], KeyCodes.toGame(p[0]));
            assertEquals(p[0], KeyCodes.fromGame(p[1]));
        }
    }

    @Test
    void unmappedCodesPassToTheGameAndComeBackOffset() {
        assertEquals(GLFW_KEY_WORLD_1, KeyCodes.toGame(GLFW_KEY_WORLD_1));
        assertEquals(1100, KeyCodes.fromGame(100));
        assertEquals(0, KeyCodes.toGame(0));
        assertEquals(-1, KeyCodes.fromGame(-1));
    }

    @Test
    void mouseButtons() {
        assertEquals(GLFW_MOUSE_BUTTON_LEFT, KeyCodes.button(1));
        assertEquals(GLFW_MOUSE_BUTTON_RIGHT, KeyCodes.button(3));
        assertEquals(GLFW_MOUSE_BUTTON_MIDDLE, KeyCodes.button(2));
        assertEquals(14, KeyCodes.button(4));
    }
}
