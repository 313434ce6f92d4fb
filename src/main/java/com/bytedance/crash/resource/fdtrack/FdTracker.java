/*
 * Starts fd tracking only once: execute returns early if running is set or state is nonzero,
 * otherwise it sets state to NORMAL and hands itself to a new FdTrackThread, which drives all
 * later state changes.
 */
package com.bytedance.crash.resource.fdtrack;

import com.bytedance.crash.util.CrashLog;

import monitor.MonitorTask;

public final class FdTracker extends MonitorTask {
    static final String TAG = "FdTracker: ";

    public static final int STATE_NORMAL = 1;
    public static final int STATE_LOW = 2;
    public static final int STATE_MEDIUM = 3;
    public static final int STATE_HIGH = 4;
    public static final int STATE_SOS = 5;

    public static FdTracker instance;

    /**
     * 0 means tracking has not started. Nothing here resets the state after SOS, so execute
     * refuses to start again.
     */
    public int state;
    public boolean running;
    public FdTrackConfig config;

    @Override
    public final void execute() {
        CrashLog.logTagged(TAG, "begin execute");

        if (running) {
            CrashLog.logTagged(TAG, "already is running");
            return;
        }

        if (state != 0) {
            CrashLog.logTagged(TAG, "invalid state");
            return;
        }

        state = STATE_NORMAL;
        running = true;

        Thread thread = new FdTrackThread(this, "npthFdTracker");
        thread.start();
    }

}
