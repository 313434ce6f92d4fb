package wellenex;

/**
 * Stand-in for the bundled WebView engine's marker type (the engine is not shipped here).
 */
public interface Marker {
}
