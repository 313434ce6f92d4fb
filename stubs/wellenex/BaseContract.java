package wellenex;

/**
 * Stand-in for the bundled WebView engine's service contract (the engine is not shipped here).
 */
public interface BaseContract {
}
