// Stand-in for the crash SDK's (npth) ANR report uploader. Nothing is sent to an outside host:
// each upload request (the monitor and its delay) is kept on this machine.
package com.bytedance.crash.anr;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnrUploader {
    public static volatile AnrUploader instance;

    public final List<Object[]> requests = new CopyOnWriteArrayList<>();

    public void upload(Object monitor, long delayMs) {
        requests.add(new Object[]{monitor, delayMs});
    }
}
