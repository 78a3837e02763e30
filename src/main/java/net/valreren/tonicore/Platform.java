/*
 * Answers side and mod-presence questions by asking Fabric, then Forge, then NeoForge, and takes
 * the first yes. Each query runs inside ask, so a loader whose classes are missing raises a
 * LinkageError that counts as no instead of failing. With no loader present, every answer is
 * false.
 */
package net.valreren.tonicore;

import java.util.function.BooleanSupplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/** Asks the running loader; a loader whose classes are absent answers no. */
public final class Platform {
    private Platform() {}

    /** True on the physical client. */
    public static boolean isClient() {
        return ask(() -> FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT)
                || ask(() -> net.minecraftforge.fml.loading.FMLEnvironment.dist
                        == net.minecraftforge.api.distmarker.Dist.CLIENT)
                || ask(() -> net.neoforged.fml.loading.FMLEnvironment.dist
                        == net.neoforged.api.distmarker.Dist.CLIENT);
    }

    public static boolean isModLoaded(String id) {
        return ask(() -> FabricLoader.getInstance().isModLoaded(id))
                || ask(() -> net.minecraftforge.fml.ModList.get().isLoaded(id))
                || ask(() -> net.neoforged.fml.ModList.get().isLoaded(id));
    }

    private static boolean ask(BooleanSupplier loader) {
        try {
            // The loader classes named in the lambda are resolved only when it runs, which is why
            // the LinkageError surfaces here.
            return loader.getAsBoolean();
        } catch (LinkageError absent) {
            return false;
        }
    }
}
