package wellenex;

/**
 * Stand-in for the bundled WebView engine's destroyable listener (the engine is not shipped
 * here).
 */
public interface Destroyable {
    void destroy();
}
