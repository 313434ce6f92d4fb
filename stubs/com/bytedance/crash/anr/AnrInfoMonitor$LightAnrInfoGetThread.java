// Stand-in for the crash SDK's (npth) light ANR info getter of an ANR file manager: keeps the
// times at which this process saw itself not responding.
package com.bytedance.crash.anr;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnrInfoMonitor$LightAnrInfoGetThread {
    public final AnrFileManager owner;
    public final List<Long> recordedTimes = new CopyOnWriteArrayList<>();

    public AnrInfoMonitor$LightAnrInfoGetThread(AnrFileManager owner) {
        this.owner = owner;
    }
}
