package wellenex;

/**
 * Stand-in for the bundled WebView engine's child coroutine job type (the engine is not shipped
 * here).
 */
public interface ChildJob {
}
