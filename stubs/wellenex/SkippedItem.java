package wellenex;

/**
 * Stand-in for the bundled WebView engine's queue item that is passed over (the engine is not
 * shipped here).
 */
public interface SkippedItem extends QueueItem {
}
