package wellenex;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the bundled WebView engine's queue of dump work (the engine is not shipped here):
 * items drained from queue are handled in order, after prepare; text goes to textHandler and
 * indexed work to worker.
 */
public abstract class DumpQueue {
    public int state;
    public TextHandler textHandler;
    public Worker worker;
    public final Queue<Object> queue = new ConcurrentLinkedQueue<>();

    public abstract void prepare();

    public abstract void handle(QueueItem item);

    /** Handles a piece of text. */
    public interface TextHandler {
        void handle(CharSequence text, int start, boolean last, int flags);
    }

    /** Processes the work at an index. */
    public interface Worker {
        void process(int index);
    }
}
