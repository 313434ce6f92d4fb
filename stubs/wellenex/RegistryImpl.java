package wellenex;

/**
 * Stand-in for the bundled WebView engine's shared registry (the engine is not shipped here).
 */
public class RegistryImpl {
}
