/*
 * Decides whether the welcome greeting is on, and builds its content as a list of colored text
 * runs, some of which carry links. enabled reads the config flag once and caches it. build checks
 * each row of MODS against the loaded mods and turns the matches into a prefix, one randomly
 * chosen line and up to MAX_LINKS linked titles. The result holds no Minecraft types; Welcome
 * turns it into a chat component.
 */
package net.valreren.tonicore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Loader-free part of the welcome message: which TONI mods this instance has
 *  and where each one's page lives. To add a mod: add one
 *  {modid, page slug, title} line below. */
public final class WelcomeText {

    public static final String SITE = "https://mods.example/";
    public static final String TAG = "tonicore.welcomed"; // entity tag: one greeting per account
    /**
     * Caps the number of per-mod links in one message; any further matches are summed into a
     * single more-link that points at SITE.
     */
    private static final int MAX_LINKS = 4;

    //             modid                  wiki slug         wiki title
    private static final String[][] MODS = {
            {"tntexpansion",          "tntexpansion",         "TNT Expansion"},
            {"tonirealisticnukes",    "realisticnukes",       "Realistic Nukes"},
            {"bettershipwrecks",      "bettershipwrecks",     "Better Shipwrecks"},
            {"cameramonitoring",      "cameramonitoring",     "Camera Monitoring"},
            {"elitemobs",             "elitemobs",            "Elite Mobs"},
            {"gaiaswrath",            "doomsday",             "DOOMSDAY"},
            {"toniwizardry",          "wizardry",             "Wizardry"},
            {"toniweaponry",          "weaponry",             "Weaponry"},
            {"creepertntspecies",     "creepertntspecies",    "Creeper TNT Species"},
            {"carbombs",              "carbombs",             "Car Bombs"},
            {"bettermonuments",       "bettermonuments",      "Better Monuments"},
            {"betternetherfortresses","betternetherfortresses","Better Nether Fortresses"},
            {"betterendcities",       "betterendcities",      "Better End Cities"},
            {"bettermonsterroom",     "bettermonsterroom",    "Better Monster Room"},
            {"toniabandonedhouses",   "abandonedhouses",      "Abandoned Houses"},
            {"toniminerscave",        "minerscave",           "Miners Cave"},
            {"tonimilitarynpc",       "militarynpcs",         "Military NPCs"},
            {"tonimobbattles",        "mobbattles",           "Mob Battles"},
            {"golemforge",            "buildagolem",          "Build-A-Golem"},
            {"aerial",                "aerial",               "Helicopters & Airplanes"},
            {"tonibicycles",          "bicycles",             "Bicycles"},
            {"toniairdrops",          "airdrops",             "Airdrops"},
            {"tonisbetterworld",      "betterterrain",        "Better Terrain"},
            {"tonibasedefense",       "basedefense",          "Base Defense"},
            {"tonibaseutils",         "baseutils",            "Base Utils"},
            {"walkietalkies",         "walkietalkies",        "Walkie-Talkies"},
            {"arsenalforge",          "arsenalforge",         "Arsenal Forge"},
            {"tonigreek",             "greekmythology",       "Greek Mythology"},
            {"tonifarming",           "farmingexpansion",     "Farming Expansion"},
            {"tonifood",              "foodexpansion",        "Food Expansion"},
            {"toniomnicrafter",       "omnicrafter",          "Omni Crafter"},
            {"tonitreecrafting",      "treecrafting",         "Tree Crafting"},
            {"toniitemmerger",        "itemmerger",           "Item Merger"},
            {"tonimoblimiter",        "moblimiter",           "Mob Limiter"},
    };

    /**
     * build picks one of these lines at random each time it runs, so repeated calls can give
     * different wording.
     */
    private static final String[] LINES = {
            "Psst! The wiki knows things the game won't tell you:",
            "Before you blow anything up, read the manual:",
            "Recipes, 3D models and secrets, all in one place:",
            "Lost? Every block, recipe and secret is here:",
            "Pro tip: the wiki is faster than trial and error:",
            "Thanks for playing! Want to see everything this mod can do?",
    };

    /** One colored run of the welcome line; a null url means plain text.
     *  Colors are legacy format codes (6 gold, e yellow, 7 gray, b aqua). */
    public static final class Part {
        public final String text;
        public final String url;
        public final char color;

        Part(String text, String url, char color) {
            this.text = text;
            this.url = url;
            this.color = color;
        }
    }

    /**
     * Cached result of enabled, where null means the config has not been read yet. After a failed
     * read it holds true, so the config is not read again.
     */
    private static Boolean enabled;

    private WelcomeText() {}

    /** welcome_message in the tonicore config (default true), read once. */
    public static boolean enabled() {
        if (enabled == null) {
            try {
                Config c = Config.of("tonicore");
                Config.Value<Boolean> v = c.bool("welcome_message", true,
                        "One chat message per world with a link to the website of the TONI's mods you have installed");
                c.load();
                enabled = v.get();
            } catch (Throwable t) {
                enabled = true; // config trouble must never silence the welcome
            }
        }
        return enabled;
    }

    public static List<Part> build() {
        List<String[]> found = new ArrayList<>();
        for (String[] m : MODS) {
            // Matches are kept in MODS row order, so the earliest loaded rows are the ones that
            // get their own link.
            if (Platform.isModLoaded(m[0])) found.add(m);
        }
        List<Part> out = new ArrayList<>();
        // With no matching mod the list is empty, which Welcome.join treats as a reason to send
        // nothing and leave the player untagged.
        if (found.isEmpty()) return out;

        out.add(new Part("[TONI's Mods] ", null, '6'));
        // A new Random is made on every call; nextInt(LINES.length) gives an index from 0 to
        // LINES.length - 1.
        out.add(new Part(LINES[new Random().nextInt(LINES.length)] + " ", null, 'e'));
        // Example: with 6 matches, the loop emits 4 links separated by single gray spaces and the
        // branch below adds " [+2 more]". With 3 matches there are 3 links and no more-link.
        for (int i = 0; i < found.size() && i < MAX_LINKS; i++) {
            if (i > 0) out.add(new Part(" ", null, '7'));
            // Each link is SITE plus the row's page slug and a trailing slash, and its label is
            // the row's title in brackets.
            out.add(new Part("[" + found.get(i)[2] + "]", SITE + found.get(i)[1] + "/", 'b'));
        }
        if (found.size() > MAX_LINKS) {
            out.add(new Part(" [+" + (found.size() - MAX_LINKS) + " more]", SITE, 'b'));
        }
        return out;
    }
}
