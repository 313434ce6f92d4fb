// Stand-in for the crash SDK's (npth) native resource monitor, whose native library can't be had
// here. It keeps the state values set on it; readState(slot, fallback) answers a slot's value,
// or fallback when nothing was stored there. The open fds are counted from /proc/self/fd; the
// native fd tracking can't run, so controlFdTrack only keeps the last command.
package com.bytedance.crash.resource;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeResourceMonitor {
    public static final ConcurrentHashMap<Integer, Integer> states = new ConcurrentHashMap<>();

    private NativeResourceMonitor() {
    }

    public static volatile int lastFdTrackCommand = -1;

    /** The number of fds this process has open (-1 when /proc can't be read); mode is unused. */
    public static int getFdCount(int mode) {
        String[] fds = new File("/proc/self/fd").list();
        return fds == null ? -1 : fds.length;
    }

    /** Keeps the command (0 start .. 4 stop); 0: accepted. */
    public static int controlFdTrack(int command) {
        lastFdTrackCommand = command;
        return 0;
    }

    public static int readState(int slot, int fallback) {
        Integer value = states.get(slot);
        return value == null ? fallback : value;
    }
}
