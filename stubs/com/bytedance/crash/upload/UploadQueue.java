// Stand-in for the crash SDK's (npth) queue of reports waiting to be uploaded.
package com.bytedance.crash.upload;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class UploadQueue {
    public static final ConcurrentLinkedQueue<Object> pending = new ConcurrentLinkedQueue<>();

    private UploadQueue() {
    }
}
