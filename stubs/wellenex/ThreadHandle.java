package wellenex;

/**
 * Stand-in for the bundled WebView engine's handle of one of its threads (the engine is not
 * shipped here).
 */
public interface ThreadHandle {
}
