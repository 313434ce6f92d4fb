package wellenex;

/**
 * Stand-in for the bundled WebView engine's bridge between an embedded plugin and its host (the
 * engine is not shipped here): query answers a named value of the host.
 */
public interface BridgeContext {
    Object query(String name);
}
