package wellenex;

/**
 * Stand-in for the bundled WebView engine's element of a growable array (the engine is not
 * shipped here).
 */
public interface ArrayElement {
}
