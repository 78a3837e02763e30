// Stand-in for Minecraft's KeyEvent, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.input;
/** A key in SDL numbering; modifiers as GLFW's bits (1 shift, 2 control). */
public record KeyEvent(int key, int scancode, int modifiers) {
    public boolean hasShiftDown() {
        return (modifiers & 1) != 0;
    }

    public boolean hasControlDown() {
        return (modifiers & 2) != 0;
    }
}
