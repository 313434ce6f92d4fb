// Stand-in for the crash SDK's (npth) upload manager. Reports are sent to no outside host:
// uploadPending takes the waiting reports off UploadQueue and keeps them on this machine (kept).
package com.bytedance.crash.upload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    public final List<Object> kept = new CopyOnWriteArrayList<>();

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    public void uploadPending() {
        Object report;
        while ((report = UploadQueue.pending.poll()) != null) {
            kept.add(report);
        }
    }
}
