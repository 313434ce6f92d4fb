package wellenex;

/**
 * Stand-in for the bundled WebView engine's browser-process state (the engine is not shipped here,
 * so the process never starts).
 */
public final class BrowserProcessState {
    public volatile boolean started;
}
