package wellenex;

/**
 * Stand-in for the bundled WebView engine's item of its dump queue (the engine is not shipped
 * here).
 */
public interface QueueItem {
}
