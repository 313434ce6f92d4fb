package wellenex;

/**
 * Stand-in for the bundled WebView engine's state of a bound service (the engine is not shipped
 * here).
 */
public interface ServiceState {
}
