package wellenex;

/**
 * Stand-in for the bundled WebView engine's task bound to a thread (the engine is not shipped
 * here).
 */
public abstract class ThreadBoundTask {
    public abstract Thread getThread();
}
