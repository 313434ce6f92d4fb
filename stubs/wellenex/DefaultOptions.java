package wellenex;

/**
 * Stand-in for the bundled WebView engine's shared default options (the engine is not shipped
 * here).
 */
public class DefaultOptions {
}
