// Stand-in for Fabric Loader's FabricLoader, not the real one: only what tonicore and its launcher call.
package net.fabricmc.loader.api;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;

/** Holds no mods and says server until the launcher starts Fabric. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public final Set<String> mods = new HashSet<>();
    public EnvType environment = EnvType.SERVER;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    public EnvType getEnvironmentType() {
        return environment;
    }
}
