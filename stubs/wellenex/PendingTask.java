package wellenex;

/**
 * Stand-in for the bundled WebView engine's queued task (the engine is not shipped here):
 * high-priority tasks run first, then by sequence.
 */
public class PendingTask {
    public boolean highPriority;
    public long sequence;
}
