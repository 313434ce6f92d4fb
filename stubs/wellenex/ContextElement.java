package wellenex;

/**
 * Stand-in for the bundled WebView engine's element of a coroutine context
 * (kotlin.coroutines.CoroutineContext.Element; the engine is not shipped here).
 */
public interface ContextElement {
}
