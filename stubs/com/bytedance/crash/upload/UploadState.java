// Stand-in for the crash SDK's (npth) upload back-off ("disaster") state: reports held back while
// uploads failed wait in pending; send puts one on UploadQueue (UploadManager keeps it on this
// machine, nothing is sent out). updating marks a write of this process's own state file.
// checkUploadLimit / saveResult hold back uploads to a host that answered 429 or 503 with Retry-After.
package com.bytedance.crash.upload;

import java.net.URL;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class UploadState {
    /** Per host, the time before which uploads wait, set from a server's Retry-After answer. */
    private static final ConcurrentHashMap<String, Long> retryAfter = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, UploadEntry> pending = new ConcurrentHashMap<>();
    public volatile boolean updating;

    /** Milliseconds until the entry may be retried; 0 or less once its delay has run out. */
    public long getRetryDelay(UploadEntry entry) {
        return entry.retryAt - System.currentTimeMillis();
    }

    public void send(String name, String content) {
        pending.remove(name);
        UploadQueue.pending.add(content);
    }

    /** The state changed on disk: every entry whose delay has run out is sent now. */
    public void retry() {
        for (UploadEntry entry : pending.values()) {
            if (getRetryDelay(entry) <= 0L) {
                send(entry.name, entry.content);
            }
        }
    }

    /** Milliseconds an upload to url must still wait (0: it may be sent now). */
    public static long checkUploadLimit(URL url) {
        Long until = retryAfter.get(url.getHost());
        if (until == null) {
            return 0L;
        }
        long wait = until - System.currentTimeMillis();
        if (wait <= 0L) {
            retryAfter.remove(url.getHost());
            return 0L;
        }
        return wait;
    }

    /** A 429 or 503 answer with Retry-After (seconds) holds back uploads to that host. */
    public static void saveResult(URL url, UploadResponse result) {
        if ((result.responseCode == 429 || result.responseCode == 503) && result.headers != null) {
            List<String> values = result.headers.get("Retry-After");
            if (values != null && !values.isEmpty()) {
                try {
                    long seconds = Long.parseLong(values.get(0).trim());
                    retryAfter.put(url.getHost(), System.currentTimeMillis() + seconds * 1000L);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }
}
