// Stand-in for Forge's FMLEnvironment, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.fml.loading;
import net.minecraftforge.api.distmarker.Dist;

/** Says dedicated server until the launcher starts Forge. */
public final class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;

    private FMLEnvironment() {}
}
