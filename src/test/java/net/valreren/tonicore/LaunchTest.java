/*
 * Shared base for the per-loader tests. declare registers a test mod's content through Reg and
 * records every event in fired. boot starts the loader and walks it through registration, setup,
 * client setup on the client side only, and server start, then snapshots fired into atStart. The
 * tests then check that every Ref is bound to what the game registries hold and that server and
 * client events arrive in order. The state is static because each subclass starts its loader once
 * in a BeforeAll method.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import launch.Launch;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.valreren.tonicore.client.ClientEvents;
import org.junit.jupiter.api.Test;

/** A small mod declares its content and handlers before the loader is ready, then the launcher
 *  starts the loader; each subclass is one loader and side, in a JVM of its own. */
abstract class LaunchTest {
    /**
     * Shared by every test of a class, so later tests compare only the slice after a recorded
     * size.
     */
    static final List<String> fired = new ArrayList<>();
    /**
     * A copy taken at the end of boot, so later events do not change what the start assertions
     * see.
     */
    static List<String> atStart;
    static Launch launch;
    static Ref<EntityType<Mob>> mob;
    static Ref<Block> block;
    static Ref<BlockEntityType<BlockEntity>> blockEntity;
    static Ref<Item> gem;
    static Ref<Item> egg;
    static Ref<SoundEvent> sound;
    static Ref<SoundEvent> other;
    static Ref<MenuType<Menu>> menu;
    static Ref<CreativeModeTab> tab;

    static final class Menu extends AbstractContainerMenu {}

    /**
     * Must run before boot: content and handlers are declared while no loader is ready, and each
     * Ref stays unbound until its entry is created.
     */
    static void declare() {
        Reg reg = Reg.of("testmod");
        mob = reg.mob("golem", EntityType.Builder::new, AttributeSupplier.Builder::new);
        block = reg.block("ore", p -> p);
        blockEntity = reg.blockEntity("ore", (pos, state) -> new BlockEntity(), block);
        gem = reg.item("gem");
        egg = reg.spawnEgg("golem_egg", mob, 0, 1);
        sound = reg.sound("boom");
        // Goes through the generic register path with an explicit registry key and id supplier,
        // unlike the typed helpers above.
        other = reg.register(Registries.SOUND_EVENT, "other", () -> SoundEvent.createVariableRangeEvent(reg.id("other")));
        menu = reg.menu("box", (id, inventory) -> new Menu());
        // The icon supplier reads gem only when called, so building the tab does not need gem to
        // be bound yet.
        tab = reg.tab("testmod", () -> new ItemStack(gem.get()));
        Events.onSetup(() -> fired.add("setup"));
        Events.onCommands(d -> fired.add("commands"));
        Events.onServerStarted(s -> fired.add("started"));
        Events.onServerTick(s -> fired.add("tick"));
        Events.onPlayerJoin(p -> fired.add("join"));
        Events.onPlayerLeave(p -> fired.add("leave"));
        Events.onServerStopping(s -> fired.add("stopping"));
        ClientEvents.onSetup(() -> fired.add("client setup"));
        ClientEvents.onTick(() -> fired.add("client tick"));
    }

    static void boot(String loader, String side, String... mods) throws Exception {
        launch = Launch.of(loader, side, mods);
        launch.start();
        // The launcher exposes each lifecycle step as its own call, and they run in the order a
        // loader would reach them.
        launch.register();
        launch.setup();
        if (launch.client) launch.clientSetup();
        launch.serverStart();
        atStart = List.copyOf(fired);
    }

    static void launch(String loader, String side, String... mods) throws Exception {
        declare();
        boot(loader, side, mods);
    }

    /** The addresses a chat line links to, in order. */
    static List<String> links(Component line) {
        // Collects the click events of each sibling in order; every click event is cast to
        // OpenUrl, so a click event of any other kind throws ClassCastException.
        return line.getSiblings().stream().map(c -> c.getStyle().clickEvent()).filter(Objects::nonNull)
                .map(e -> ((ClickEvent.OpenUrl) e).uri().toString()).toList();
    }

    @Test
    void contentIsRegisteredAndEveryRefBound() {
        // Nothing may still be pending after boot, which shows that every declared registry was
        // drained.
        assertTrue(Reg.pendingRegistries().isEmpty());
        assertSame(gem.get(), BuiltInRegistries.ITEM.getValue(Ids.of("testmod", "gem")));
        Item oreItem = BuiltInRegistries.ITEM.getValue(Ids.of("testmod", "ore"));
        // The block call also registered an item under the same id, holding the registered block.
        assertSame(block.get(), ((BlockItem) oreItem).getBlock());
        assertSame(block.get(), BuiltInRegistries.BLOCK.getValue(block.id()));
        // The egg's properties point at the bound mob type.
        assertSame(mob.get(), egg.get().properties.spawnEgg);
        assertNotNull(DefaultAttributes.SUPPLIERS.get(mob.get()));
        assertTrue(blockEntity.get().validBlocks.contains(block.get()));
        assertNotNull(blockEntity.get().create(new BlockPos(), new BlockState()));
        assertEquals(sound.id(), sound.get().location());
        assertSame(other.get(), BuiltInRegistries.SOUND_EVENT.getValue(other.id()));
        assertInstanceOf(Menu.class, menu.get().create(1, new Inventory()));
        assertSame(tab.get(), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(tab.id()));
        assertEquals("itemGroup.testmod", tab.get().getDisplayName().getString());
        // The tab shows items in declaration order: the ore's item from the block call, then gem,
        // then egg; the sounds and menu add nothing.
        assertEquals(List.of(oreItem, gem.get(), egg.get()),
                tab.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void serverEventsReachTheMod() {
        // Sorted so the check does not depend on the order the loader fires start events; client
        // events are filtered out because only the client side has them.
        assertEquals(List.of("commands", "setup", "started"),
                atStart.stream().filter(e -> !e.startsWith("client")).sorted().toList());
        int from = fired.size();
        ServerPlayer p = launch.join();
        launch.tick();
        launch.leave(p);
        launch.stop();
        List<String> now = fired.subList(from, fired.size());
        // join, tick, leave and stopping must arrive in the same order as the calls above.
        assertEquals(List.of("join", "tick", "leave", "stopping"), now.stream().filter(e -> !e.startsWith("client")).toList());
        // A single client tick on the client side, from the one launch.tick, and none on a server.
        assertEquals(launch.client ? 1 : 0, Collections.frequency(now, "client tick"));
        assertEquals(launch.client ? 1 : 0, Collections.frequency(fired, "client setup"));
    }
}
