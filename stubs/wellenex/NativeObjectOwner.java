package wellenex;

/**
 * Stand-in for the bundled WebView engine's assertions switch of its native-object owners (the
 * engine is not shipped here): assertions are off, as in its release build.
 */
public final class NativeObjectOwner {
    public static final boolean assertionsOff = true;

    private NativeObjectOwner() {}
}
