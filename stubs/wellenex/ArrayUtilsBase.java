package wellenex;

/**
 * Stand-in for the bundled WebView engine's base of its array helpers (the engine is not shipped
 * here).
 */
public abstract class ArrayUtilsBase {
}
