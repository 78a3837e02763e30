// Stand-in for Minecraft's MenuScreens, not the real one: only what tonicore and its launcher call.
package net.minecraft.client.gui.screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    private MenuScreens() {}

    /** The server opened a menu: its screen constructor, found by the menu type's id, opens it.
     *  A menu type with no screen opens nothing. */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft mc, int id, Component title) {
        Object c = BuiltInClientRegistries.MENU_SCREEN.getValue(BuiltInRegistries.MENU.getKey(type));
        if (c != null) ((ScreenConstructor<T, ?>) c).fromPacket(title, type, mc, id);
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);

        void fromPacket(Component title, MenuType<T> type, Minecraft mc, int id);
    }
}
