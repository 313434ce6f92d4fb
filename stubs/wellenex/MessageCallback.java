package wellenex;

/**
 * Stand-in for the bundled WebView engine's receiver of a message port's messages (the engine is
 * not shipped here).
 */
public interface MessageCallback {
}
