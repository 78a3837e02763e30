/*
 * Declares typed keys against one properties file and fills them when loaded. Config.of fixes the
 * path, bool adds a Value to the config's list, and load either reads the existing file into each
 * registered Value or, when no file exists, writes every Value's comment, key and default and
 * leaves them at their defaults. Keys must be added before load, because load only visits values
 * already in the list; a key added later keeps its default.
 */
package net.valreren.tonicore;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Function;

/** One plain file per name, {@code config/<name>.properties} in the game directory: written with
 *  each key's comment and default when missing, read back when present. */
public final class Config {
    /**
     * A relative path, resolved against the working directory.
     */
    private final Path file;
    /**
     * Registration order is the order in which keys are written to a new file.
     */
    private final List<Value<?>> values = new ArrayList<>();

    private Config(Path file) {
        this.file = file;
    }

    public static Config of(String name) {
        return new Config(Path.of("config", name + ".properties"));
    }

    public Value<Boolean> bool(String key, boolean def, String comment) {
        Value<Boolean> v = new Value<>(key, def, comment, Boolean::parseBoolean);
        values.add(v);
        return v;
    }

    public void load() throws IOException {
        if (Files.exists(file)) {
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(file)) {
                p.load(r);
            }
            // A key missing from the file yields null, which Value.read ignores, so it keeps its
            // default; the file is not rewritten to add the missing key.
            for (Value<?> v : values) v.read(p.getProperty(v.key));
            return;
        }
        StringBuilder out = new StringBuilder();
        for (Value<?> v : values) {
            // For key flag, default true and comment A flag, this appends "# A flag", a newline,
            // "flag=true" and a newline.
            out.append("# ").append(v.comment).append('\n').append(v.key).append('=').append(v.def).append('\n');
        }
        // The parent is always config here, since of builds a two-part path.
        Files.createDirectories(file.getParent());
        Files.writeString(file, out);
    }

    /** One key's value: its default until the file gives another. */
    public static final class Value<T> {
        final String key;
        final T def;
        final String comment;
        private final Function<String, T> parse;
        /**
         * Starts at def, so get returns the default before load or when the file lacks the key.
         */
        private T value;

        Value(String key, T def, String comment, Function<String, T> parse) {
            this.key = key;
            this.def = def;
            this.comment = comment;
            this.parse = parse;
            this.value = def;
        }

        void read(String text) {
            // The text is trimmed before parsing; with Boolean.parseBoolean, any text other than
            // true, ignoring case, becomes false.
            if (text != null) value = parse.apply(text.trim());
        }

        public T get() {
            return value;
        }
    }
}
