package wellenex;

/**
 * Stand-in for the bundled WebView engine's view of the framework's WebViewDelegate (the engine is
 * not shipped here).
 */
public abstract class WebViewDelegateProxy {
}
