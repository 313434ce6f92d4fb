// Stand-in for the crash SDK's (npth) default ANR check: pending counts the ANR signals not yet
// handled; report records one ANR report (time and main-thread stack) on UploadQueue, which
// UploadManager keeps on this machine.
package com.bytedance.crash.anr;

import android.os.Looper;

import com.bytedance.crash.upload.UploadQueue;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultAnrTask {
    public final AtomicInteger pending = new AtomicInteger();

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
