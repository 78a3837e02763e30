/*
 * Drives Reg directly, the way the loader bridges do. The tests are ordered because they share the
 * static REG and Reg's pending state. The first test drains registries one at a time: entries stay
 * unbound until drained, a registry drains only once, an unknown name drains nothing, and a tab
 * made before its items are bound lists nothing until they are. The second installs a sink, which
 * receives everything still waiting plus each later registration, and binds Refs to what the sink
 * returns.
 */
package net.valreren.tonicore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Reg as the bridges drive it: drained per registry (Forge, NeoForge), or replayed into a sink (Fabric). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RegTest {
    /**
     * Shared by the ordered tests, so gem from the first test is already drained and bound when
     * the second runs.
     */
    static final Reg REG = Reg.of("t");

    @Test
    @Order(1)
    void entriesWaitUntilDrainedAndATabSkipsItemsNotYetBound() {
        // Reg builds tabs through this static hook, so it is set before any tab is made.
        Reg.tabBuilder = CreativeModeTab::builder;
        Ref<Item> gem = REG.item("gem");
        Ref<CreativeModeTab> tab = REG.tab("t", () -> new ItemStack(gem.get()));
        assertThrows(IllegalStateException.class, gem::get);

        Map<Identifier, Supplier<Object>> drained = new HashMap<>();
        Reg.drain(Registries.CREATIVE_MODE_TAB, drained::put);
        Reg.drain(Registries.CREATIVE_MODE_TAB, (id, v) -> fail("drained twice"));
        Reg.drain("minecraft:unknown", (id, v) -> fail("unknown registry"));
        // Draining only hands out suppliers; the tab is bound once its supplier is called below.
        assertFalse(tab.isBound());
        CreativeModeTab made = (CreativeModeTab) drained.get(tab.id()).get();
        assertSame(made, tab.get());
        assertEquals("itemGroup.t", made.getDisplayName().getString());
        // gem is not bound yet, so the tab lists no items instead of throwing.
        assertTrue(made.getDisplayItems().isEmpty());

        // Calling each supplier binds gem, and the same tab now lists it without being rebuilt.
        Reg.drain(Registries.ITEM, (id, v) -> v.get());
        assertEquals(List.of(gem.get()), made.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertTrue(Reg.pendingRegistries().isEmpty());
    }

    @Test
    @Order(2)
    void aSinkGetsWhatWaitsInTheGamesOrderAndWhatComesLaterAndRefsBindToWhatItReturns() {
        Ref<SoundEvent> waiting = REG.sound("a");
        REG.item("plain");
        Ref<Block> stone = REG.block("stone", p -> p);
        SoundEvent returned = SoundEvent.createVariableRangeEvent(Ids.of("t", "returned"));
        List<String> seen = new ArrayList<>();
        Reg.setSink(new Reg.Sink() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T register(String kind, Identifier id, T value) {
                seen.add(kind + " " + id);
                return kind.equals(Reg.SOUND_EVENT) ? (T) returned : value;
            }
        });
        Ref<SoundEvent> later = REG.sound("b");
        // Waiting entries arrive grouped in the game's registry order (sounds, blocks, items), not
        // in declaration order. The stone's block item follows plain, and b, added after the sink,
        // goes straight through.
        assertEquals(List.of("minecraft:sound_event t:a", "minecraft:block t:stone", "minecraft:item t:plain",
                "minecraft:item t:stone", "minecraft:sound_event t:b"), seen);
        // Index 2 counts gem from the first test, so the stone's block item comes after gem and
        // plain.
        assertSame(stone.get(), ((BlockItem) REG.items().get(2).get()).getBlock());
        assertSame(returned, waiting.get());
        // Both refs bind to the object the sink returned for sound events, not to the one Reg
        // built.
        assertSame(returned, later.get());
    }

    @Test
    void keyNameReadsTheLastPartOfAKey() {
        assertEquals("minecraft:item", Reg.keyName(Registries.ITEM));
        assertEquals("t:x", Reg.keyName(Ids.key(Registries.ITEM, Ids.of("t", "x"))));
        assertEquals("minecraft:item", Reg.keyName("minecraft:item"));
        assertEquals("null", Reg.keyName(null));
    }
}
