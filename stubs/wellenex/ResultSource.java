package wellenex;

/**
 * Stand-in for the bundled WebView engine's source of a callback result (the engine is not
 * shipped here).
 */
public interface ResultSource {
}
