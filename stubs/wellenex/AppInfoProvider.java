package wellenex;

/**
 * Stand-in for the bundled WebView engine's app-info getter (not shipped here). SdkToGlueImpl
 * installs one into AppInfoGetterImpl once the app's info is available; the JSON itself is built
 * by AppInfoUtil.
 */
public final class AppInfoProvider {
}
