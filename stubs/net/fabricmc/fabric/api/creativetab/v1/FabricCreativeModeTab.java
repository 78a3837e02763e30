// Stand-in for Fabric API's FabricCreativeModeTab, not the real one: only what tonicore and its launcher call.
package net.fabricmc.fabric.api.creativetab.v1;
import net.minecraft.world.item.CreativeModeTab;

public final class FabricCreativeModeTab {
    private FabricCreativeModeTab() {}

    public static CreativeModeTab.Builder builder() {
        return CreativeModeTab.builder();
    }
}
