package wellenex;

/**
 * Stand-in for the bundled WebView engine's shared state holder (the engine is not shipped here).
 */
public class SharedState {
}
