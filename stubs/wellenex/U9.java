package wellenex;

/**
 * Stand-in for the bundled WebView engine's continuation of a suspended emit (renamed U9 in the
 * engine, which is not shipped here).
 */
public interface U9 {
}
