/*
 * Holds HTTP call throttling settings as public mutable fields with defaults: no delay mode,
 * threshold -1, an empty host, five concurrent calls in foreground and in background, and timings
 * in milliseconds. The collections are final thread-safe containers, so callers change their
 * contents rather than replace them, while the scalar fields have no synchronization.
 */
package app.pull;

import com.bytedance.melveren.config.TTHttpCallThrottleControl$DelayMode;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HttpThrottleConfig {
    public TTHttpCallThrottleControl$DelayMode delayMode =
            TTHttpCallThrottleControl$DelayMode.NO_DELAY;
    public int threshold = -1;
    public String host = "";
    public int maxConcurrent = 5;
    public int maxConcurrentBackground = 5;
    public final CopyOnWriteArraySet listeners =
            new CopyOnWriteArraySet<>();
    public final ConcurrentHashMap callCounters =
            new ConcurrentHashMap<>();
    public final CopyOnWriteArraySet<String> blockedHosts = new CopyOnWriteArraySet<>();
    public int sampleSize = 100;
    public final CopyOnWriteArraySet<String> whitelist = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<String> blacklist = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet urlRules = new CopyOnWriteArraySet<>();
    public int windowMillis = 5000;
    public int timeoutMillis = 5000;
    public int delayMillis = 3000;
    public int minIntervalMillis = 500;
}
