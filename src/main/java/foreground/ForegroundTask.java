package foreground;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task run delay ms after the app leaves the foreground; paused is cleared when it comes back.
 */
public class ForegroundTask {
    public Runnable task;
    public long delay;
    public final AtomicBoolean paused = new AtomicBoolean();
}
