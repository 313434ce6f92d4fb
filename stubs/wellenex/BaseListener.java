package wellenex;

/**
 * Stand-in for the bundled WebView engine's listener type (the engine is not shipped here).
 */
public interface BaseListener {
}
