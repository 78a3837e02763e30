// Stand-in for Minecraft's FeatureFlagSet, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.flag;
public final class FeatureFlagSet {
    FeatureFlagSet() {}
}
