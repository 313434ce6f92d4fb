package wellenex;

/**
 * Stand-in for the bundled WebView engine's base object type (the engine is not shipped here).
 */
public class BaseObject {
}
