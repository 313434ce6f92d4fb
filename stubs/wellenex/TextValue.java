package wellenex;

/**
 * Stand-in for the bundled WebView engine's text value of a name-value pair (the engine is not
 * shipped here).
 */
public interface TextValue {
}
