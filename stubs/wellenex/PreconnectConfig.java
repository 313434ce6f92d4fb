package wellenex;

/**
 * Stand-in for the bundled WebView engine's preconnect switch (the engine is not shipped here, so
 * there is nothing to preconnect with: off).
 */
public final class PreconnectConfig {
    public static boolean enabled;

    private PreconnectConfig() {}
}
