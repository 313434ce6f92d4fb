package wellenex;

/**
 * Stand-in for the bundled WebView engine's base of its resources (the engine is not shipped
 * here).
 */
public abstract class AbstractResource {
}
