/*
 * Registers mod content through one facade that either hands each entry straight to an installed
 * Sink or parks it in a static per-registry queue until setSink replays it or drain pulls it out.
 * Every entry point funnels into add, which wraps a lazy factory in an Entry and gives back that
 * Entry's Ref, bound only once the factory has run. Because factories run late, items can
 * reference blocks and block entities can reference blocks through their Refs. Menu and
 * block-entity types are built by reflection so one code path fits whichever constructor shape
 * MenuType and BlockEntityType expose.
 */
package net.valreren.tonicore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One-call content registration over a pluggable registry {@link Sink}.
 * Until a sink is installed, entries are kept pending per registry and can be
 * drained or replayed into the sink once it is set.
 */
public final class Reg {
    /**
     * Whatever register returns is what the entry's Ref is bound to, so a sink may hand back a
     * wrapped or replaced value instead of the one it was given.
     */
    public interface Sink {
        /** @param kind full registry key, e.g. "minecraft:item", "minecraft:block",
         *  "minecraft:block_entity_type", "minecraft:entity_type", "minecraft:sound_event",
         *  "minecraft:menu", "minecraft:creative_mode_tab" */
        <T> T register(String kind, Identifier id, T value);
    }

    /**
     * Called from inside a spawn-egg item's factory, so it runs only when that item is actually
     * created, not when spawnEgg is called.
     */
    public interface EggFactory {
        Item create(Supplier<? extends EntityType<? extends Mob>> type,
                    int primary, int secondary, Item.Properties props);
    }

    /**
     * Adapted to the platform's functional interface by beSupplier, which passes null position and
     * state when the target method does not take exactly two arguments.
     */
    public interface BlockEntityFactory<E extends BlockEntity> {
        E create(BlockPos pos, BlockState state);
    }

    /**
     * Adapted by menuType through a reflective proxy that casts the first two call arguments to
     * int and Inventory.
     */
    public interface MenuFactory<M extends AbstractContainerMenu> {
        M create(int id, Inventory inventory);
    }

    public interface TabFactory {
        void create(Ref<CreativeModeTab> ref, Identifier id, Component title,
                    Supplier<ItemStack> icon,
                    Supplier<? extends Collection<ItemStack>> items);
    }

    /**
     * These strings serve as PENDING keys and as the kind passed to the Sink; register derives its
     * key with keyName instead, so its entries share a bucket with these only when the two strings
     * match.
     */
    public static final String ITEM = "minecraft:item";
    public static final String BLOCK = "minecraft:block";
    public static final String BLOCK_ENTITY_TYPE = "minecraft:block_entity_type";
    public static final String ENTITY_TYPE = "minecraft:entity_type";
    public static final String SOUND_EVENT = "minecraft:sound_event";
    public static final String MENU = "minecraft:menu";
    public static final String CREATIVE_MODE_TAB = "minecraft:creative_mode_tab";

    private final String modId;
    /**
     * Filled by item, and so also by blockItem, block and spawnEgg; the default tab reads it when
     * its contents are requested, so later items still appear.
     */
    private final List<Ref<? extends Item>> items = new ArrayList<>();
    private Ref<CreativeModeTab> mainTab;

    /**
     * Must be set before any creative tab entry is created, because the tab factory calls
     * tabBuilder.get() at that point.
     */
    public static Supplier<CreativeModeTab.Builder> tabBuilder;
    /**
     * Read each time an egg item is created, so replacing it before the sink is installed also
     * changes eggs that are still pending.
     */
    public static EggFactory eggFactory = Reg::vanillaEgg;
    public static TabFactory tabFactory;

    private Reg(String modId) {
        this.modId = modId;
    }

    public static Reg of(String modId) {
        Reg r = new Reg(modId);
        ALL.add(r);
        return r;
    }

    public String modId() {
        return modId;
    }

    public Identifier id(String path) {
        return Ids.of(modId, path);
    }

    /**
     * The registry key is reduced to its name with keyName and used as the queue key and sink
     * kind.
     */
    public <T> Ref<T> register(ResourceKey<? extends Registry<? super T>> registry, String name,
                               Supplier<? extends T> factory) {
        return add(keyName(registry), name, factory);
    }

    /**
     * With a sink present the factory runs immediately, so anything it reads through a Ref must
     * already be bound; otherwise the entry waits in PENDING under its key.
     */
    private <T> Ref<T> add(String key, String name, Supplier<? extends T> factory) {
        Entry<T> e = new Entry<>(key, id(name), factory);
        if (sink != null) {
            e.create(sink);
        } else {
            PENDING.computeIfAbsent(key, k -> new ArrayList<>()).add(e);
        }
        return e.ref;
    }

    public Ref<Item> item(String name) {
        return item(name, Item::new);
    }

    public <I extends Item> Ref<I> item(String name, Function<Item.Properties, I> factory) {
        // Properties are built inside the supplier, so itemProps runs only when the item is
        // created.
        Ref<I> ref = add(ITEM, name, () -> factory.apply(itemProps(name)));
        items.add(ref);
        return ref;
    }

    /** Item properties carrying the explicit item id. */
    public Item.Properties itemProps(String name) {
        return new Item.Properties().setId(Ids.key(Registries.ITEM, id(name)));
    }

    /** Every item registered via {@link #item}/{@link #blockItem}, in registration order (creative tab content). */
    public List<Ref<? extends Item>> items() {
        return items;
    }

    public Ref<Block> block(String name, UnaryOperator<BlockBehaviour.Properties> props) {
        return block(name, Block::new, props);
    }

    public <B extends Block> Ref<B> block(String name, Function<BlockBehaviour.Properties, B> factory,
                                          UnaryOperator<BlockBehaviour.Properties> props) {
        // The block is added before its item, and the item factory resolves the block through the
        // Ref only when it runs.
        Ref<B> block = blockOnly(name, factory, props);
        blockItem(name, block);
        return block;
    }

    /** Block without its BlockItem. */
    public <B extends Block> Ref<B> blockOnly(String name, Function<BlockBehaviour.Properties, B> factory,
                                              UnaryOperator<BlockBehaviour.Properties> props) {
        // The caller's operator is applied to fresh defaults, and the id is set afterwards, so it
        // always comes from name.
        return add(BLOCK, name, () -> {
            BlockBehaviour.Properties p = props.apply(blockProps());
            p.setId(Ids.key(Registries.BLOCK, id(name)));
            return factory.apply(p);
        });
    }

    /** Fresh, default block properties. */
    public static BlockBehaviour.Properties blockProps() {
        return BlockBehaviour.Properties.of();
    }

    public Ref<BlockItem> blockItem(String name, Supplier<? extends Block> block) {
        return item(name, p -> {
            // Uses the block's description key rather than an item-specific one for the item's
            // name.
            p.useBlockDescriptionPrefix();
            return new BlockItem(block.get(), p);
        });
    }

    @SafeVarargs
    public final <E extends BlockEntity> Ref<BlockEntityType<E>> blockEntity(String name,
            BlockEntityFactory<E> factory, Supplier<? extends Block>... blocks) {
        // The block suppliers are resolved inside the factory, so they only need to be bound when
        // the type is created; with no blocks, an empty array is passed.
        return add(BLOCK_ENTITY_TYPE, name, () -> {
            Block[] bs = new Block[blocks.length];
            for (int i = 0; i < bs.length; i++) {
                bs[i] = blocks[i].get();
            }
            return blockEntityType(factory, bs);
        });
    }

    public <E extends Entity> Ref<EntityType<E>> entity(String name,
                                                        Supplier<EntityType.Builder<E>> builder) {
        // build lazily inside the supplier
        return add(ENTITY_TYPE, name,
                () -> builder.get().build(Ids.key(Registries.ENTITY_TYPE, id(name))));
    }

    public <E extends LivingEntity> Ref<EntityType<E>> mob(String name,
            Supplier<EntityType.Builder<E>> builder,
            Supplier<AttributeSupplier.Builder> attributes) {
        // The attribute supplier is queued in ATTRIBUTES and only evaluated when attributes()
        // replays it.
        Ref<EntityType<E>> ref = entity(name, builder);
        ATTRIBUTES.add(new Attr<>(ref, attributes));
        return ref;
    }

    public Ref<Item> spawnEgg(String name, Supplier<? extends EntityType<? extends Mob>> type,
                              int primary, int secondary) {
        // The item's id properties are passed to eggFactory, which must build an egg from them.
        return item(name, p -> eggFactory.create(type, primary, secondary, p));
    }

    private static Item vanillaEgg(Supplier<? extends EntityType<? extends Mob>> type,
                                   int primary, int secondary, Item.Properties p) {
        return new SpawnEggItem(p.spawnEgg(type.get()));
    }

    public Ref<SoundEvent> sound(String name) {
        // Creates a variable-range sound whose event id equals its registry id.
        return add(SOUND_EVENT, name, () -> SoundEvent.createVariableRangeEvent(id(name)));
    }

    public <M extends AbstractContainerMenu> Ref<MenuType<M>> menu(String name,
                                                                   MenuFactory<M> factory) {
        return add(MENU, name, () -> menuType(factory));
    }

    /** Tab whose contents are every bound item registered via {@link #item} for this mod.
     *  The first such tab becomes the main tab. */
    public Ref<CreativeModeTab> tab(String name, Supplier<ItemStack> icon) {
        // The list is rebuilt on every call and skips refs not yet bound, so items whose factories
        // have not run are left out instead of failing.
        Ref<CreativeModeTab> ref = tab(name, icon, () -> {
            List<ItemStack> out = new ArrayList<>();
            for (Ref<? extends Item> r : items) {
                if (r.isBound()) {
                    out.add(new ItemStack(r.get()));
                }
            }
            return out;
        });
        // Only this overload sets mainTab, so a tab made with explicit contents never becomes the
        // main tab.
        if (mainTab == null) {
            mainTab = ref;
        }
        return ref;
    }

    public Ref<CreativeModeTab> tab(String name, Supplier<ItemStack> icon,
                                    Supplier<? extends Collection<ItemStack>> contents) {
        // main tab (name == modId) uses itemGroup.<modId>; additional tabs use
        // itemGroup.<modId>.<name> so each gets a unique display name.
        Component title = Text.tr(name.equals(modId) ? "itemGroup." + modId : "itemGroup." + modId + "." + name);
        // The title is computed eagerly; for example, with mod id "mymod" and name "tools" it is
        // the key "itemGroup.mymod.tools".
        return add(CREATIVE_MODE_TAB, name, () -> tabBuilder.get()
                .title(title)
                .icon(icon)
                .displayItems((params, out) -> contents.get().forEach(out::accept))
                .build());
    }

    /** Platform hook for finishing tab registration; no-op here. */
    public static void finishTabs() {
    }

    // ---- engine ----

    private static final Map<String, List<Entry<?>>> PENDING = new LinkedHashMap<>();
    private static final List<Reg> ALL = new ArrayList<>();
    /**
     * Once set, add creates entries right away instead of queueing them.
     */
    private static Sink sink;

    /**
     * Static and shared by every Reg, so attributes() replays the mobs of all mods in call order.
     */
    static final List<Attr<?>> ATTRIBUTES = new ArrayList<>();

    private static final class Attr<E extends LivingEntity> {
        final Ref<EntityType<E>> type;
        final Supplier<AttributeSupplier.Builder> attributes;

        Attr(Ref<EntityType<E>> type, Supplier<AttributeSupplier.Builder> attributes) {
            this.type = type;
            this.attributes = attributes;
        }
    }

    /**
     * Holds an entry's registry key, lazy factory and the Ref handed out to callers; the factory
     * runs once per create or make call.
     */
    private static final class Entry<T> {
        final String registry;
        final Supplier<? extends T> factory;
        final Ref<T> ref;

        Entry(String registry, Identifier id, Supplier<? extends T> factory) {
            this.registry = registry;
            this.factory = factory;
            this.ref = new Ref<>(id);
        }

        /**
         * Used by drain: the value is bound to the Ref and returned so an external registrar can
         * register it itself.
         */
        T make() {
            T v = factory.get();
            ref.bind(v);
            return v;
        }

        /**
         * Used with a sink: the Ref is bound to the sink's return value, not to the raw factory
         * output.
         */
        void create(Sink s) {
            ref.bind(s.register(registry, ref.id(), factory.get()));
        }
    }

    /** Full registry keys that still have pending entries. */
    public static Collection<String> pendingRegistries() {
        // A copy, so callers can drain while looping over the result without changing the map
        // under them.
        return new ArrayList<>(PENDING.keySet());
    }

    /** Drains everything pending for one registry into {@code out}; each supplier binds its ref when called. */
    public static void drain(Object deferredRegisterOrKey, BiConsumer<Identifier, Supplier<Object>> out) {
        // Removes the list first, so a second drain for the same key finds nothing and returns
        // quietly.
        List<Entry<?>> list = PENDING.remove(keyName(deferredRegisterOrKey));
        if (list == null) return;
        for (Entry<?> e : list) {
            out.accept(e.ref.id(), () -> e.make());
        }
    }

    public static void setSink(Sink s) {
        // Assigned before replay, so factories that add entries while running are created at once
        // rather than queued.
        sink = s;
        // Registries replay in the game's order (blocks and entity types before the items that
        // use them), then any other key in the order its first entry arrived; entries within one
        // registry keep call order.
        List<List<Entry<?>>> all = new ArrayList<>();
        for (Registry<?> r : BuiltInRegistries.REGISTRY) {
            List<Entry<?>> list = PENDING.remove(keyName(r.key()));
            if (list != null) all.add(list);
        }
        // Keys left over after the built-in pass keep their first-arrival order, because PENDING
        // is a LinkedHashMap.
        all.addAll(PENDING.values());
        PENDING.clear();
        for (List<Entry<?>> list : all) {
            for (Entry<?> e : list) {
                e.create(s);
            }
        }
    }

    /** Replays all registered mob attributes into {@code out} once. */
    public static void attributes(BiConsumer<EntityType<? extends LivingEntity>,
            AttributeSupplier.Builder> out) {
        // Copied then cleared, so a second call replays nothing; each type Ref is read here, so
        // this belongs after entity types have been bound.
        List<Attr<?>> list = new ArrayList<>(ATTRIBUTES);
        ATTRIBUTES.clear();
        for (Attr<?> a : list) {
            out.accept(a.type.get(), a.attributes.get());
        }
    }

    /**
     * Lets platform code bind a Ref it created or registered itself.
     */
    public static <T> void bind(Ref<T> ref, T value) {
        ref.bind(value);
    }

    /** Resolved at runtime: the MenuType constructor may or may not take a FeatureFlagSet. */
    static <M extends AbstractContainerMenu> MenuType<M> menuType(MenuFactory<M> factory) {
        try {
            // Takes the first declared constructor with one or two parameters whose first
            // parameter is an interface.
            for (Constructor<?> c : MenuType.class.getDeclaredConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length < 1 || p.length > 2 || !p[0].isInterface()) {
                    continue;
                }
                c.setAccessible(true);
                // The proxy receives the interface call's arguments as an array and forwards the
                // first two to the factory.
                Object supplier = Reflect.proxy(p[0],
                        a -> factory.create((int) a[0], (Inventory) a[1]));
                // A two-argument constructor is given the vanilla feature flag set as its second
                // argument.
                return (MenuType<M>) (p.length == 2
                        ? c.newInstance(supplier, FeatureFlags.VANILLA_SET)
                        : c.newInstance(supplier));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("MenuType: no constructor");
    }

    /** Resolved at runtime: either a (supplier, Set<Block>) constructor or a nested builder
     *  with a static (supplier, Block[]) factory and a one-argument build method. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E extends BlockEntity> BlockEntityType<E> blockEntityType(
            BlockEntityFactory<E> factory, Block[] blocks) {
        try {
            // constructor (supplier, Set<Block>)
            for (Constructor<?> c : BlockEntityType.class.getDeclaredConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                // The first constructor of shape (interface, Set) is used, with the blocks copied
                // into a HashSet, so duplicates collapse.
                if (p.length == 2 && p[0].isInterface() && p[1] == Set.class) {
                    c.setAccessible(true);
                    return (BlockEntityType<E>) c.newInstance(
                            beSupplier(p[0], factory), new HashSet<>(Arrays.asList(blocks)));
                }
            }
            // nested builder: static of(supplier, Block...) followed by build(null)
            for (Class<?> inner : BlockEntityType.class.getDeclaredClasses()) {
                for (Method of : inner.getDeclaredMethods()) {
                    // Any static two-argument method of a nested class whose second parameter is
                    // an array is treated as the builder factory, whatever its name.
                    Class<?>[] p = of.getParameterTypes();
                    if (!Modifier.isStatic(of.getModifiers())
                            || p.length != 2 || !p[1].isArray()) {
                        continue;
                    }
                    of.setAccessible(true);
                    // A non-Supplier interface gets a proxy; otherwise a plain Supplier builds the
                    // entity with null position and state, and the array is passed as one
                    // argument.
                    Object builder = of.invoke(null,
                            p[0].isInterface() && p[0] != Supplier.class
                                    ? beSupplier(p[0], factory)
                                    : (Supplier<BlockEntity>) () -> factory.create(null, null),
                            (Object) blocks);
                    for (Method build : inner.getDeclaredMethods()) {
                        if (!Modifier.isStatic(build.getModifiers())
                                && build.getParameterCount() == 1
                                && build.getReturnType() == BlockEntityType.class) {
                            build.setAccessible(true);
                            // The first non-static one-argument method returning BlockEntityType
                            // is called with null; if none exists, the search goes on to the next
                            // candidate.
                            return (BlockEntityType<E>) build.invoke(builder, new Object[]{null});
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("BlockEntityType: no constructor");
    }

    private static Object beSupplier(Class<?> iface, BlockEntityFactory<?> factory) {
        // Two arguments are taken as position and state; any other count creates the entity with
        // nulls.
        return Reflect.proxy(iface,
                a -> a.length == 2 ? factory.create((BlockPos) a[0], (BlockState) a[1])
                        : factory.create(null, null));
    }

    /** "ResourceKey[root / name]" → "name"; anything without " / " is returned as its string form. */
    public static String keyName(Object key) {
        // For example "ResourceKey[minecraft:root / minecraft:item]" has " / " at index i, and the
        // substring from i+3 to one before the end drops the trailing bracket, giving
        // "minecraft:item"; null becomes "null".
        String s = String.valueOf(key);
        int i = s.lastIndexOf(" / ");
        return i >= 0 ? s.substring(i + 3, s.length() - 1) : s;
    }
}
