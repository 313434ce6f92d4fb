// Stand-in for the crash SDK's (npth) upload back-off ("disaster") state: reports held back while
// uploads failed wait in pending; send puts one on UploadQueue (UploadManager keeps it on this
// machine, nothing is sent out). updating marks a write of this process's own state file.
package com.bytedance.crash.upload;

import java.util.concurrent.ConcurrentHashMap;

public final class UploadState {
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
}
