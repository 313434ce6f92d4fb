package wellenex;

/**
 * Stand-in for the bundled WebView engine's key of a coroutine context element (the engine is not
 * shipped here).
 */
public interface ContextKey {
}
