package wellenex;

/**
 * Stand-in for the bundled WebView engine's WebView safe-mode action (the engine is not shipped
 * here): its id, and activate, which applies it.
 */
public interface SafeModeStrategy {
    String getId();

    boolean activate();
}
