package wellenex;

/**
 * Stand-in for the bundled WebView engine's callback of a JavaScript sandbox isolate (the engine
 * is not shipped here).
 */
public interface IsolateCallback {
}
