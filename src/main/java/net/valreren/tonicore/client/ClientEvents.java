/*
 * Collects client-side registrations from mods and applies them once a loader bridge reports that
 * the client registries are ready. Renderer and screen registrations are queued as runnables until
 * applyRenderers or applyScreens sets its done flag and flushes the queue; after that, new ones
 * run at once. Key bindings are stored as Key records whose KeyMapping is built lazily and handed
 * to the loader either in one batch through keys or continuously through keySink. Tick runnables,
 * including the key polling added by the four-argument key, run on every fireTick. Menu screens
 * are wired in through a reflective proxy of the game's screen constructor interface.
 */
package net.valreren.tonicore.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.core.registries.BuiltInClientRegistries;
import net.minecraft.client.core.registries.ClientRegistries;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.valreren.tonicore.Ids;
import net.valreren.tonicore.Reflect;

/** Loader-neutral client registration API: renderers, screens, key bindings
 *  and tick handlers. Renderer and screen registrations made before the
 *  loader bridge applies them are queued and run once it does. */
public final class ClientEvents {

    // --- pending work, read by the loader bridge ----------------------------
    static final List<Runnable> SETUP = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists, so registrations may arrive from another thread during a flush; the
     * renderer and screen registrations and their flush share the class lock, so none is added
     * after a flush has read the list. No entry is ever removed, and each fire or apply call
     * iterates the whole list.
     */
    static final List<Runnable> TICK = new CopyOnWriteArrayList<>();
    static final List<Runnable> RENDERERS = new CopyOnWriteArrayList<>();
    static final List<Runnable> SCREENS = new CopyOnWriteArrayList<>();
    static final List<Key> KEYS = new CopyOnWriteArrayList<>();

    /**
     * Null until keySink is called. Once it is set, key hands each newly declared mapping straight
     * to it.
     */
    private static Consumer<KeyMapping> keySink;
    /**
     * later reads this flag at registration time: false queues the work and true runs it
     * immediately. screensDone works the same way for screens.
     */
    private static boolean renderersDone;
    private static boolean screensDone;

    private ClientEvents() {}

    // --- setup, ticks, renderers and screens --------------------------------

    public static void onSetup(Runnable r) { SETUP.add(r); }
    public static void onTick(Runnable r) { TICK.add(r); }

    public static synchronized <E extends Entity> void entityRenderer(Supplier<? extends EntityType<? extends E>> type,
                                                         EntityRendererProvider<E> provider) {
        // type.get() is called inside the queued runnable, so the entity type supplier is only
        // resolved once the renderer registries are live, not when the renderer is declared.
        later(RENDERERS, renderersDone, () -> clientRegister(BuiltInClientRegistries.ENTITY_RENDERER,
                ClientRegistries.ENTITY_RENDERER, BuiltInRegistries.ENTITY_TYPE, type.get(), provider));
    }

    public static synchronized <E extends BlockEntity> void blockEntityRenderer(Supplier<? extends BlockEntityType<? extends E>> type,
                                                                   BlockEntityRendererProvider<E, ?> provider) {
        later(RENDERERS, renderersDone, () -> clientRegister(BuiltInClientRegistries.BLOCK_ENTITY_RENDERER,
                ClientRegistries.BLOCK_ENTITY_RENDERER, BuiltInRegistries.BLOCK_ENTITY_TYPE, type.get(), provider));
    }

    public static synchronized <M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>>
    void menuScreen(Supplier<MenuType<M>> type, ScreenFactory<M, S> factory) {
        // Deferred until applyScreens has run; the supplier is resolved only then.
        later(SCREENS, screensDone, () -> registerScreen(type.get(), factory));
    }

    // --- key bindings -------------------------------------------------------

    /** A declared key binding; the mapping is built on first use. {@code code}
     *  0 means unbound, any other code goes through KeyCodes.toGame. */
    private static final class Key {
        final String name;
        final String modId;
        final int code;
        private KeyMapping mapping;

        Key(String name, String modId, int code) {
            this.name = name;
            this.modId = modId;
            this.code = code;
        }

        KeyMapping mapping() {
            // Built once and then reused, so keys, keySink and the returned supplier all see the
            // same KeyMapping instance. Categories are shared per mod id through CATEGORIES, so a
            // mod's second key reuses the first key's category instead of registering another one.
            if (mapping == null) {
                int game = code == 0 ? InputConstants.UNKNOWN.getValue() : KeyCodes.toGame(code);
                mapping = new KeyMapping(name, InputConstants.Type.KEYBOARD, game,
                        CATEGORIES.computeIfAbsent(modId, id -> KeyMapping.Category.register(Ids.of(id, "main"))));
            }
            return mapping;
        }
    }

    /** Per-mod control category, one per mod id. */
    private static final Map<String, KeyMapping.Category> CATEGORIES = new ConcurrentHashMap<>();

    /** Declares a key binding in the mod's control category. Returns a supplier
     *  that builds the mapping on first use; if a key sink is installed, the
     *  mapping is handed to it at once. */
    public static Supplier<KeyMapping> key(String name, String modId, int defaultKey) {
        Key k = new Key(name, modId, defaultKey);
        KEYS.add(k);
        // With a sink installed, the mapping is built right away; otherwise it stays unbuilt until
        // keys, keySink or the returned supplier asks for it.
        if (keySink != null) keySink.accept(k.mapping());
        return k::mapping;
    }

    /** Declares the binding and polls it every client tick: onPress runs once
     *  per consumed click, skipped while a UiScreen is open. */
    public static Supplier<KeyMapping> key(String name, String modId, int defaultKey, Runnable onPress) {
        Supplier<KeyMapping> k = key(name, modId, defaultKey);
        // Polls once per fireTick. consumeClick is drained in a loop so every queued press counts;
        // for example, two presses between ticks run onPress twice. Presses made while a UiScreen
        // is open are still consumed but are dropped.
        onTick(() -> {
            KeyMapping m = k.get();
            while (m.consumeClick()) {
                if (UiScreen.current() == null) onPress.run();
            }
        });
        return k;
    }

    /** True while the bound key is held. */
    public static boolean isDown(KeyMapping key) {
        return key.isDown();
    }

    // --- called by the loader bridge ----------------------------------------

    public static void fireSetup() {
        for (Runnable r : SETUP) r.run();
    }

    public static void fireTick() {
        for (Runnable r : TICK) r.run();
    }

    /** Called once the renderer registries are live. Flushes the queue, then
     *  later adds register immediately. */
    public static synchronized void applyRenderers() {
        // The flag is set before the flush, so a queued runnable that itself registers a renderer
        // runs that registration at once instead of adding to the list being iterated.
        renderersDone = true;
        for (Runnable r : RENDERERS) r.run();
    }

    /** Called once the screen registries are live (same scheme as above). */
    public static synchronized void applyScreens() {
        screensDone = true;
        for (Runnable r : SCREENS) r.run();
    }

    /** Hands every declared key mapping to {@code register}. */
    public static void keys(Consumer<KeyMapping> register) {
        for (Key k : KEYS) register.accept(k.mapping());
    }

    /** Registers the current keys and hands every key declared later to
     *  {@code register} as well. */
    public static void keySink(Consumer<KeyMapping> register) {
        // Existing keys are handed over first and the sink is stored afterwards. This way a key
        // declared before this call is handed over once here, and a key declared later is handed
        // over once in key.
        keys(register);
        keySink = register;
    }

    // --- helpers -------------------------------------------------------------

    private static void later(List<Runnable> list, boolean done, Runnable r) {
        // done is the flag value copied at call time, so whether the work is queued depends on the
        // flag at the moment the registration is made.
        if (done) r.run();
        else list.add(r);
    }

    /** Registers {@code factory} as the screen for menu type {@code type}. */
    public static void registerScreen(MenuType<?> type, ScreenFactory<?, ?> factory) {
        clientRegister(BuiltInClientRegistries.MENU_SCREEN, ClientRegistries.MENU_SCREEN,
                BuiltInRegistries.MENU, type, screenConstructor(MenuScreens.ScreenConstructor.class, factory));
    }

    private static void clientRegister(Registry registry, ResourceKey registryKey,
                                       Registry types, Object type, Object value) {
        // Looks up the id of type in its game registry and registers value under that same id in
        // the client registry named by registryKey. Raw types let this one helper serve entity,
        // block entity and menu registrations.
        Registry.register(registry, ResourceKey.create(registryKey, types.getKey(type)), value);
    }

    /** Implements {@code iface} with a proxy. A three-argument call
     *  (menu, inventory, title) returns the factory's screen; otherwise the
     *  arguments are (title, menu type, minecraft, container id), and the menu
     *  is created, set as the player's container menu and its screen shown. */
    public static Object screenConstructor(Class<?> iface, ScreenFactory factory) {
        return Reflect.proxy(iface, args -> {
            // Three arguments mean the game is asking for a screen for an existing menu, so the
            // factory's screen is returned as is.
            if (args.length == 3) {
                return factory.create((AbstractContainerMenu) args[0], (Inventory) args[1], (Component) args[2]);
            }
            // Any other call is read as title, menu type, Minecraft and container id. This path
            // needs a local player: it builds the menu with that player's inventory and installs
            // it as containerMenu before creating the screen. It then shows the screen through
            // UiScreen and returns null.
            Minecraft mc = (Minecraft) args[2];
            MenuType type = (MenuType) args[1];
            AbstractContainerMenu menu = type.create((Integer) args[3], mc.player.getInventory());
            mc.player.containerMenu = menu;
            UiScreen.show(factory.create(menu, mc.player.getInventory(), (Component) args[0]));
            return null;
        });
    }

    /** Creates the screen for a menu. */
    public interface ScreenFactory<M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>> {
        S create(M menu, Inventory inventory, Component title);
    }
}
