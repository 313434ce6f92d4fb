package wellenex;

/**
 * Stand-in for the bundled WebView engine's handler of a selected index (the engine is not
 * shipped here).
 */
public interface IndexHandler {
    void handleIndex(int index);
}
