package net.valreren.tonicore.client;

/** A mod's screen content, driven by {@link UiScreen}; override only what is used.
 *  Positions are in screen pixels, keys and buttons in GLFW numbering. */
public interface Ui {
    default void init(int width, int height) {}
    default void render(Canvas canvas, int mouseX, int mouseY, float partialTick) {}
    default void tick() {}
    default boolean mouseClicked(double x, double y, int button) { return false; }
    default boolean mouseReleased(double x, double y, int button) { return false; }
    default boolean mouseDragged(double x, double y, int button, double dx, double dy) { return false; }
    default boolean keyPressed(int key, boolean ctrl, boolean shift) { return false; }
    default boolean charTyped(char c) { return false; }
    default boolean mouseScrolled(double x, double y, double amount) { return false; }
    default void onClose() {}
    default boolean dimBackground() { return false; }
    default boolean pausesGame() { return false; }
}
