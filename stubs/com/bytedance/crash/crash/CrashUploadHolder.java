// Stand-in for the crash SDK's (npth) holder of its crash-report uploader. Nothing is sent to an
// outside host: each uploadAll request (the monitor and its delay) is kept on this machine.
package com.bytedance.crash.crash;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashUploadHolder {
    public static volatile CrashUploadHolder uploader;

    public final List<Object[]> requests = new CopyOnWriteArrayList<>();

    public void uploadAll(Object monitor, long delayMs) {
        requests.add(new Object[]{monitor, delayMs});
    }
}
