package wellenex;

/**
 * Stand-in for the bundled WebView engine's disposable object type (the engine is not shipped
 * here).
 */
public interface Disposable {
}
