// Stand-in for Minecraft's FeatureFlags, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.flag;
public final class FeatureFlags {
    public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet();

    private FeatureFlags() {}
}
