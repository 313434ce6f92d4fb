/*
 * Keeps the URL sets throttled for upload, download, polling and streaming. stopAllThrottles stops
 * throttling for every one of the four sets in a single pass.
 */
package app.network.dispatch;

import com.bytedance.ttnet.throttle.TTNetThrottle;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ThrottleManager {
    /**
     * A shared zero-length array, so each toArray call allocates a String array of exactly the
     * set's size.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public final ConcurrentHashMap pendingTasks = new ConcurrentHashMap<>();
    public CopyOnWriteArraySet uploadThrottleUrls = new CopyOnWriteArraySet();
    public CopyOnWriteArraySet downloadThrottleUrls = new CopyOnWriteArraySet();
    public CopyOnWriteArraySet pollThrottleUrls = new CopyOnWriteArraySet();
    public CopyOnWriteArraySet streamThrottleUrls = new CopyOnWriteArraySet();
    public long timestampFirst = -1;
    public long timestampSecond = -1;
    public long timestampThird = -1;
    public long timestampFourth = -1;

    public final void stopAllThrottles() {
        CopyOnWriteArraySet uploadUrls = this.uploadThrottleUrls;
        String[] empty = EMPTY_STRINGS;
        // Each set is stopped with its own type code (1, 2, 4 and 8, which are distinct powers of
        // two), so no two of the four calls share a code.
        TTNetThrottle.stop((String[]) uploadUrls.toArray(empty), 1);
        TTNetThrottle.stop((String[]) this.downloadThrottleUrls.toArray(empty), 2);
        TTNetThrottle.stop((String[]) this.pollThrottleUrls.toArray(empty), 4);
        TTNetThrottle.stop((String[]) this.streamThrottleUrls.toArray(empty), 8);
    }
}
