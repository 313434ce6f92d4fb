package wellenex;

/**
 * Stand-in for the bundled WebView engine's list of features (the engine is not shipped here, so
 * it has none).
 */
public enum Feature {
}
