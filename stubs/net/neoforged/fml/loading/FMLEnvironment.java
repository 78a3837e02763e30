// Stand-in for NeoForge's FMLEnvironment, not the real one: only what tonicore and its launcher call.
package net.neoforged.fml.loading;
import net.neoforged.api.distmarker.Dist;

/** Says dedicated server until the launcher starts NeoForge. */
public final class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;

    private FMLEnvironment() {}
}
