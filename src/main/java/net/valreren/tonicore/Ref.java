package net.valreren.tonicore;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

/** A registered object by id, bound once its registry entry is created. */
public final class Ref<T> implements Supplier<T> {
    private final Identifier id;
    private T value;

    Ref(Identifier id) {
        this.id = id;
    }

    public Identifier id() {
        return id;
    }

    void bind(T value) {
        this.value = value;
    }

    public boolean isBound() {
        return value != null;
    }

    /** The bound object; throws while the entry is not created yet. */
    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("TONI's Core: " + id + " is not registered yet");
        return value;
    }
}
