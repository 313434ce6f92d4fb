package wellenex;

/**
 * Stand-in for the bundled WebView engine's bridge between an embedded plugin and its host (the
 * engine is not shipped here): query answers a named value of the host, inform tells it of an
 * event.
 */
public interface BridgeContext {
    Object query(String name);

    void inform(String name, Object value);
}
