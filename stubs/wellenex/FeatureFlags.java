package wellenex;

/**
 * Stand-in for the bundled WebView engine's command line (Chromium's CommandLine under its renamed
 * name; the engine is not shipped here, so nothing passes it switches and none is set).
 */
public final class FeatureFlags {
    public static final Switches store = new Switches();
    public static final Switches switches = store;
    public static final Switches commandLine = store;
    public static final Switches flags = store;
    private static boolean sInitialized;

    private FeatureFlags() {}

    public static synchronized void init() {
        sInitialized = true;
    }

    public static void initialize() {
        init();
    }

    public static void ensureInitialized() {
        init();
    }

    public static synchronized boolean isInitialized() {
        return sInitialized;
    }

    /** The switches of the command line: none without the engine. */
    public static final class Switches {
        public boolean hasSwitch(String name) {
            return false;
        }

        public boolean b(String name) {
            return hasSwitch(name);
        }

        public boolean isEnabled(String name) {
            return hasSwitch(name);
        }

        public boolean getBoolean(String name) {
            return hasSwitch(name);
        }
    }
}
