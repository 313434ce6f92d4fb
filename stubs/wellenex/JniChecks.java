package wellenex;

/**
 * Stand-in for the bundled WebView engine's switch of its JNI argument checks (the engine is not
 * shipped here): off, as in its release build.
 */
public final class JniChecks {
    public static final boolean assertionsOff = true;

    private JniChecks() {}
}
