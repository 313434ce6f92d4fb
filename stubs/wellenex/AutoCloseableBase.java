package wellenex;

/**
 * Stand-in for the bundled WebView engine's closeable resource type (the engine is not shipped
 * here).
 */
public interface AutoCloseableBase extends AutoCloseable {
}
