package net.valreren.tonicore;

/** TONI's Core: mod id and loggers. */
public final class ToniCore {
    public static final String MOD_ID = "tonicore";
    /** Its own output, for messages not tied to a mod. Mods use their own {@link #logger(String)}. */
    public static final Log LOG = Log.of("TONI's Core");

    /**
     * Holds only constants and a factory method, so it is never instantiated.
     */
    private ToniCore() {
    }

    /** A {@link Log} for the given mod id. */
    public static Log logger(String modId) {
        return Log.of(modId);
    }
}
