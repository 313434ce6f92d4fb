package events;

import app.network.CallbackConfig;
import com.bytedance.crash.monitor.BaseMonitor;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The events a monitor recorded and not yet flushed: pending ones while no sampling config is set,
 * sampled ones after.
 */
public final class EventBuffer {
    public static final AtomicInteger pendingCount = new AtomicInteger();
    public static final AtomicInteger sampledCount = new AtomicInteger();
    public static volatile boolean flushScheduled;

    public final BaseMonitor monitor;
    public volatile CallbackConfig callbackConfig;
    public final ConcurrentLinkedQueue<EventEntry> pendingEvents = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<EventEntry> sampledEvents = new ConcurrentLinkedQueue<>();

    public EventBuffer(BaseMonitor monitor) {
        this.monitor = monitor;
    }
}
