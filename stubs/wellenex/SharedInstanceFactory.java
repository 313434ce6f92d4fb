package wellenex;

/**
 * Stand-in for the bundled WebView engine's shared instance factory (the engine is not shipped
 * here).
 */
public class SharedInstanceFactory {
}
