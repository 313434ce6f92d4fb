package wellenex;

/**
 * Stand-in for the bundled WebView engine's listener of window events of its content views (the
 * engine is not shipped here).
 */
public interface WindowEventListener {
}
