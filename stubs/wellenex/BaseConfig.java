package wellenex;

/**
 * Stand-in for the bundled WebView engine's base of its configs (the engine is not shipped here).
 */
public abstract class BaseConfig {
}
