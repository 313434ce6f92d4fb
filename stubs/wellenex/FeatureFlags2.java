package wellenex;

/**
 * Stand-in for the bundled WebView engine's build flags (the engine is not shipped here). isI18n is
 * set by SdkToGlueImpl.setIsUseInI18n; the others keep the values of a build without them.
 */
public final class FeatureFlags2 {
    public static boolean isI18n;
    public static boolean useSystemLibrary;
    public static boolean sdkInterfaceAvailable;
    public static boolean preloadEventEnabled;

    private FeatureFlags2() {}
}
