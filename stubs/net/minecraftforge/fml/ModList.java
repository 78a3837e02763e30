// Stand-in for Forge's ModList, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.fml;
import java.util.HashSet;
import java.util.Set;

/** Holds no mods until the launcher starts Forge. */
public final class ModList {
    private static final ModList INSTANCE = new ModList();

    public final Set<String> mods = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String id) {
        return mods.contains(id);
    }
}
