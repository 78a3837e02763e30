package net.valreren.tonicore;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * Tiny accessor over an ItemStack's custom data (NBT). One rule: values read through
 * {@link #get} are a COPY; write through {@link #edit} or the put* methods. That keeps
 * every write explicit.
 */
public final class ItemData {
    private ItemData() {}

    /** A copy of the stack's data as a CompoundTag (empty if none). Don't mutate it — use edit(). */
    public static CompoundTag get(ItemStack stack) {
        CompoundTag t = stack.getTag();
        // Copying means edits to the result never reach the stack. A stack with no tag gets a
        // fresh empty tag, so callers never see null.
        return t == null ? new CompoundTag() : t.copy();
    }

    /** Mutate the stack's data in place (creates the tag if needed). */
    public static void edit(ItemStack stack, Consumer<CompoundTag> edit) {
        // getOrCreateTag attaches a tag even when the consumer writes nothing, so remove() reads
        // the stack's own tag instead and leaves a bare stack bare.
        edit.accept(stack.getOrCreateTag());
    }

    /**
     * Every getter copies the whole tag once per call. To read several keys, take one get() and
     * read from that.
     */
    public static boolean has(ItemStack stack, String key) { return get(stack).contains(key); }

    public static int getInt(ItemStack stack, String key, int def) {
        CompoundTag t = get(stack); return t.contains(key) ? t.getInt(key) : def;
    }

    public static long getLong(ItemStack stack, String key, long def) {
        CompoundTag t = get(stack); return t.contains(key) ? t.getLong(key) : def;
    }

    public static double getDouble(ItemStack stack, String key, double def) {
        CompoundTag t = get(stack); return t.contains(key) ? t.getDouble(key) : def;
    }

    public static boolean getBool(ItemStack stack, String key, boolean def) {
        CompoundTag t = get(stack); return t.contains(key) ? t.getBoolean(key) : def;
    }

    public static String getString(ItemStack stack, String key, String def) {
        CompoundTag t = get(stack); return t.contains(key) ? t.getString(key) : def;
    }

    public static void putInt(ItemStack stack, String key, int v) { edit(stack, t -> t.putInt(key, v)); }
    public static void putLong(ItemStack stack, String key, long v) { edit(stack, t -> t.putLong(key, v)); }
    public static void putDouble(ItemStack stack, String key, double v) { edit(stack, t -> t.putDouble(key, v)); }
    public static void putBool(ItemStack stack, String key, boolean v) { edit(stack, t -> t.putBoolean(key, v)); }
    public static void putString(ItemStack stack, String key, String v) { edit(stack, t -> t.putString(key, v)); }

    public static void remove(ItemStack stack, String key) {
        CompoundTag t = stack.getTag(); if (t != null) t.remove(key);
    }
}
