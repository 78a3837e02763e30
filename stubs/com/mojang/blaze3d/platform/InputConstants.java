// Stand-in for Minecraft's InputConstants, not the real one: only what tonicore and its launcher call.
package com.mojang.blaze3d.platform;
public final class InputConstants {
    public static final Key UNKNOWN = new Key(-1);

    private InputConstants() {}

    public enum Type { KEYBOARD }

    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }
}
