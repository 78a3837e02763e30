package net.valreren.tonicore.client;

import org.lwjgl.glfw.GLFW;

/**
 * Key-code translation. ToniCore users speak GLFW numbers; the game reports
 * keys as SDL ones, so this maps between the two.
 */
public final class KeyCodes {
    private KeyCodes() {}

    /** Whether the game uses SDL key codes — where {@link #toGame} translates. */
    public static boolean sdl() {
        return true;
    }

    /**
     * Both directions search this table linearly, so each code may appear only once per column.
     */
    private static final int[][] SPECIAL = { // GLFW, SDL
        {GLFW.GLFW_KEY_ESCAPE, 41}, {GLFW.GLFW_KEY_ENTER, 40}, {GLFW.GLFW_KEY_TAB, 43},
        {GLFW.GLFW_KEY_BACKSPACE, 42}, {GLFW.GLFW_KEY_INSERT, 73}, {GLFW.GLFW_KEY_DELETE, 76},
        {GLFW.GLFW_KEY_RIGHT, 79}, {GLFW.GLFW_KEY_LEFT, 80}, {GLFW.GLFW_KEY_DOWN, 81},
        {GLFW.GLFW_KEY_UP, 82}, {GLFW.GLFW_KEY_PAGE_UP, 75}, {GLFW.GLFW_KEY_PAGE_DOWN, 78},
        {GLFW.GLFW_KEY_HOME, 74}, {GLFW.GLFW_KEY_END, 77}, {GLFW.GLFW_KEY_SPACE, 44},
        {GLFW.GLFW_KEY_KP_ENTER, 88}, {GLFW.GLFW_KEY_MINUS, 45}, {GLFW.GLFW_KEY_EQUAL, 46},
        {GLFW.GLFW_KEY_LEFT_BRACKET, 47}, {GLFW.GLFW_KEY_RIGHT_BRACKET, 48}, {GLFW.GLFW_KEY_BACKSLASH, 49},
        {GLFW.GLFW_KEY_SEMICOLON, 51}, {GLFW.GLFW_KEY_APOSTROPHE, 52}, {GLFW.GLFW_KEY_GRAVE_ACCENT, 53},
        {GLFW.GLFW_KEY_COMMA, 54}, {GLFW.GLFW_KEY_PERIOD, 55}, {GLFW.GLFW_KEY_SLASH, 56},
        {GLFW.GLFW_KEY_CAPS_LOCK, 57}, {GLFW.GLFW_KEY_PRINT_SCREEN, 70}, {GLFW.GLFW_KEY_SCROLL_LOCK, 71},
        {GLFW.GLFW_KEY_PAUSE, 72}, {GLFW.GLFW_KEY_NUM_LOCK, 83}, {GLFW.GLFW_KEY_KP_DIVIDE, 84},
        {GLFW.GLFW_KEY_KP_MULTIPLY, 85}, {GLFW.GLFW_KEY_KP_SUBTRACT, 86}, {GLFW.GLFW_KEY_KP_ADD, 87},
        {GLFW.GLFW_KEY_KP_0, 98}, {GLFW.GLFW_KEY_KP_DECIMAL, 99}, {GLFW.GLFW_KEY_MENU, 101},
        {GLFW.GLFW_KEY_KP_EQUAL, 103}, {GLFW.GLFW_KEY_LEFT_CONTROL, 224}, {GLFW.GLFW_KEY_LEFT_SHIFT, 225},
        {GLFW.GLFW_KEY_LEFT_ALT, 226}, {GLFW.GLFW_KEY_LEFT_SUPER, 227}, {GLFW.GLFW_KEY_RIGHT_CONTROL, 228},
        {GLFW.GLFW_KEY_RIGHT_SHIFT, 229}, {GLFW.GLFW_KEY_RIGHT_ALT, 230}, {GLFW.GLFW_KEY_RIGHT_SUPER, 231},
    };

    /** Standard value -> what {@code InputConstants.getKey} needs on this version. */
    public static int toGame(int glfw) {
        // Zero and negative codes pass through unchanged.
        if (!sdl() || glfw <= 0) return glfw;
        // For example, 'C' (67) gives 4 + 2 = 6.
        if (glfw >= 'A' && glfw <= 'Z') return 4 + (glfw - 'A');   // SDL a..z
        // '1' gives 30 and '9' gives 38; '0' follows at 39.
        if (glfw >= '1' && glfw <= '9') return 30 + (glfw - '1');  // SDL 1..9
        if (glfw == '0') return 39;
        if (glfw >= GLFW.GLFW_KEY_F1 && glfw <= GLFW.GLFW_KEY_F12) return 58 + (glfw - GLFW.GLFW_KEY_F1);
        if (glfw >= GLFW.GLFW_KEY_F13 && glfw <= GLFW.GLFW_KEY_F24) return 104 + (glfw - GLFW.GLFW_KEY_F13);
        if (glfw >= GLFW.GLFW_KEY_KP_1 && glfw <= GLFW.GLFW_KEY_KP_9) return 89 + (glfw - GLFW.GLFW_KEY_KP_1);
        for (int[] p : SPECIAL) if (p[0] == glfw) return p[1];
        return glfw; // unmapped: passed through unchanged
    }

    /** What {@code ke.key()} reports on this version -> standard value. */
    public static int fromGame(int key) {
        if (!sdl() || key <= 0) return key;
        if (key >= 4 && key <= 29) return 'A' + (key - 4);
        if (key >= 30 && key <= 38) return '1' + (key - 30);
        if (key == 39) return '0';
        if (key >= 58 && key <= 69) return GLFW.GLFW_KEY_F1 + (key - 58);
        if (key >= 104 && key <= 115) return GLFW.GLFW_KEY_F13 + (key - 104);
        if (key >= 89 && key <= 97) return GLFW.GLFW_KEY_KP_1 + (key - 89);
        for (int[] p : SPECIAL) if (p[1] == key) return p[0];
        // For example, 100 comes back as 1100.
        return key + 1000; // unmapped: offset so it doesn't collide with GLFW codes
    }

    /** SDL mouse button number -> GLFW mouse button. */
    public static int button(int b) {
        if (!sdl()) return b;
        // For example, 1 gives 0, 3 gives 1, and an extra button 4 gives 14.
        return b == 1 ? GLFW.GLFW_MOUSE_BUTTON_LEFT : b == 3 ? GLFW.GLFW_MOUSE_BUTTON_RIGHT
                : b == 2 ? GLFW.GLFW_MOUSE_BUTTON_MIDDLE : b + 10; // others offset
    }
}
