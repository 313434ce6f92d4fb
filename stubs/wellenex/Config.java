package wellenex;

/**
 * Stand-in for the bundled WebView engine's shared config (the engine is not shipped here).
 */
public class Config {
}
