package wellenex;

/**
 * Stand-in for the bundled WebView engine's support-library WebView provider factory (the engine
 * is not shipped here; androidx.webkit then finds none of its features).
 */
public class WebViewProviderFactory {
}
