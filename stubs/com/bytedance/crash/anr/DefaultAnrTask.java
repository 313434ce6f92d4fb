// Stand-in for the crash SDK's (npth) default ANR check: pending counts the ANR signals not yet
// handled; report records one ANR report (time and main-thread stack) on UploadQueue, which
// UploadManager keeps on this machine. Each signal (runAnrTask) is recorded and reported on the
// SDK's work thread.
package com.bytedance.crash.anr;

import android.os.Looper;

import com.bytedance.crash.runtime.DefaultWorkThread;

import com.bytedance.crash.upload.UploadQueue;

import java.io.File;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultAnrTask extends AnrFileBase {
    public final AtomicInteger pending = new AtomicInteger();
    private volatile boolean started;
    private volatile boolean fileSeen;

    public DefaultAnrTask(AnrFileManager manager, File anrDir, long anrTime, boolean underlying) {
        super(manager, anrDir, anrTime, underlying);
    }

    @Override
    public boolean hasEvent(boolean start) {
        return start ? started : fileSeen;
    }

    @Override
    public void runAnrTask(long time, boolean isStart, File file, int blockTime, int totalTime) {
        if (isStart) {
            started = true;
        } else {
            fileSeen = true;
        }
        record(blockTime, totalTime);
        if (file != null) {
            markFile(file);
        }
        pending.incrementAndGet();
        DefaultWorkThread.post(() -> {
            pending.decrementAndGet();
            report();
        });
    }

    public void report() {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            stack.append(element).append('\n');
        }
        try {
            UploadQueue.pending.add(new JSONObject().put("type", "anr").put("timestamp", System.currentTimeMillis())
                    .put("mainStackFromTrace", stack.toString()));
        } catch (JSONException ignored) {
        }
    }
}
