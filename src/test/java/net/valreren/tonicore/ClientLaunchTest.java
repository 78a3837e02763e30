/*
 * Adds client registrations and client checks to the shared launch tests, run once per loader by
 * the subclasses. launchClient declares the common content, then adds an entity renderer, a menu
 * screen factory and a key mapping, and only then boots on the client side. The tests check that
 * messages cross both ways, that client registries hold what was declared, that a menu opened by
 * the server shows its screen, and that key callbacks run on the tick only while no UI screen is
 * open.
 */
package net.valreren.tonicore;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.valreren.tonicore.client.ClientEvents;
import net.valreren.tonicore.client.KeyCodes;
import net.valreren.tonicore.client.Ui;
import net.valreren.tonicore.client.UiScreen;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The client side of a loader: the mod also declares its client registrations before the start. */
abstract class ClientLaunchTest extends LaunchTest {
    /**
     * An anonymous instance, so the registry lookup can be checked by identity.
     */
    static final EntityRendererProvider<Mob> RENDERER = new EntityRendererProvider<>() {};
    static Supplier<KeyMapping> jump;
    /**
     * Counts runs of the jump key's callback; the tests compare it with a value read at their
     * start rather than with zero.
     */
    static int presses;

    static final class BoxScreen extends Screen implements MenuAccess<Menu> {
        final Menu menu;

        BoxScreen(Menu menu, Inventory inventory, Component title) {
            super(title);
            this.menu = menu;
        }
    }

    /**
     * The client registrations come after declare because they read the mob and menu refs it
     * assigns, and before boot, which starts the loader.
     */
    static void launchClient(String loader) throws Exception {
        declare();
        ClientEvents.entityRenderer(mob, RENDERER);
        ClientEvents.menuScreen(menu, BoxScreen::new);
        jump = ClientEvents.key("key.testmod.jump", "testmod", GLFW.GLFW_KEY_J, () -> presses++);
        boot(loader, "client");
    }

    @Test
    void messagesCrossBothWays() {
        ServerPlayer p = launch.join();
        List<Object> got = new ArrayList<>();
        Net.onServer("testmod:up", (from, data) -> got.addAll(List.of(from, new String(data, UTF_8))));
        Net.onClient("testmod:down", data -> got.add(new String(data, UTF_8)));
        Net.toServer("testmod:up", "ping".getBytes(UTF_8));
        Net.toPlayer(p, "testmod:down", "pong".getBytes(UTF_8));
        launch.leave(p);
        // The order shows the server handler ran first and received the sending player, then the
        // client handler ran.
        assertEquals(List.of(p, "ping", "pong"), got);
    }

    @Test
    void clientRegistrationsApplyAndAMenuTheServerOpensShowsItsScreen() {
        assertSame(RENDERER, BuiltInClientRegistries.ENTITY_RENDERER.getValue(mob.id()));
        BlockEntityRendererProvider<BlockEntity, Object> late = new BlockEntityRendererProvider<>() {};
        // This renderer is registered after the launch, so this checks that a late block entity
        // renderer still reaches the registry.
        ClientEvents.blockEntityRenderer(blockEntity, late);
        assertSame(late, BuiltInClientRegistries.BLOCK_ENTITY_RENDERER.getValue(blockEntity.id()));
        assertTrue(KeyMapping.REGISTERED.contains(jump.get()));
        // The mapping holds its key in the game's numbering, so the GLFW code goes through
        // KeyCodes.toGame before comparing.
        assertEquals(KeyCodes.toGame(GLFW.GLFW_KEY_J), jump.get().getKey());

        ServerPlayer p = launch.join();
        Minecraft mc = Minecraft.getInstance();
        // This should open the BoxScreen registered in launchClient; the cast below fails
        // otherwise.
        MenuScreens.create(menu.get(), mc, 3, Text.lit("Box"));
        BoxScreen screen = (BoxScreen) UiScreen.current();
        assertSame(screen.menu, mc.player.containerMenu);
        UiScreen.closeCurrent();
        launch.leave(p);
    }

    @Test
    void aKeyPressRunsItsCallbackOnTheNextTickUnlessAUiScreenIsOpen() {
        int before = presses;
        jump.get().setDown(true);
        jump.get().setDown(false);
        // A press and release before the tick still run the callback once on that tick.
        launch.tick();
        assertEquals(before + 1, presses);
        UiScreen.open(Text.lit("Ui"), new Ui() {});
        jump.get().setDown(true);
        jump.get().setDown(false);
        launch.tick();
        // The press made while the UI screen was open is not replayed after it closes, so the
        // count stays at before + 1.
        UiScreen.closeCurrent();
        launch.tick();
        assertEquals(before + 1, presses);
    }
}
