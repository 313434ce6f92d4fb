/*
 * Runs a polling loop that reads the process fd count from native code and moves the shared
 * tracker through NORMAL, LOW, MEDIUM, HIGH and SOS, sending a native command on each step up. The
 * thread reads and writes the tracker's state and running fields directly with no locking. The
 * wait between polls grows or shrinks depending on how close the count is to the configured
 * thresholds. Reaching SOS ends the loop, fires the stop callback and sends the final native
 * command 4.
 */
package com.bytedance.crash.resource.fdtrack;

import android.os.SystemClock;

import com.bytedance.crash.resource.NativeResourceMonitor;
import com.bytedance.crash.util.CrashLog;

class FdTrackThread extends Thread {
    public final FdTracker tracker;

    public FdTrackThread(FdTracker tracker, String name) {
        super(name);
        this.tracker = tracker;
    }

    @Override
    public void run() {
        long sleepTime = tracker.config.intervalMs;
        while (tracker.state != FdTracker.STATE_SOS) {
            // The argument is 1 once the state is past LOW (MEDIUM or HIGH), and 0 otherwise.
            int count = NativeResourceMonitor.getFdCount(tracker.state > FdTracker.STATE_LOW ? 1 : 0);
            CrashLog.logTagged(FdTracker.TAG, "state: " + tracker.state + " === fd count: " + count);
            // The int passed to controlFdTrack is the native command for the new state.
            switch (tracker.state) {
                // NORMAL is seen only on the first pass: if command 0 returns nonzero, tracking
                // goes straight to SOS and the loop ends.
                case FdTracker.STATE_NORMAL:
                    if (NativeResourceMonitor.controlFdTrack(0) != 0) {
                        tracker.state = FdTracker.STATE_SOS;
                    } else {
                        tracker.state = FdTracker.STATE_LOW;
                    }

                    break;
                case FdTracker.STATE_LOW:
                    if (count > tracker.config.lowCount) {
                        NativeResourceMonitor.controlFdTrack(1);
                        tracker.state = FdTracker.STATE_MEDIUM;
                        sleepTime = tracker.config.intervalMs;
                    } else if (count >= tracker.config.lowCount / 4) {
                        // The count is between a quarter of lowCount and lowCount; for example,
                        // with lowCount 400 and a count of 150, 150 >= 100, so the sleep is
                        // quartered, but the clamp below raises it back to at least intervalMs.
                        sleepTime /= 4;
                    } else {
                        // The count is below a quarter of lowCount, so polling slows to four
                        // intervals.
                        sleepTime = tracker.config.intervalMs * 4;
                    }
                    break;
                case FdTracker.STATE_MEDIUM:
                    if (count > tracker.config.highCount) {
                        NativeResourceMonitor.controlFdTrack(2);
                        tracker.state = FdTracker.STATE_HIGH;
                        sleepTime = tracker.config.intervalMs;
                    } else if (count < tracker.config.highCount / 4) {
                        sleepTime = tracker.config.intervalMs * 4;
                    }
                    break;
                case FdTracker.STATE_HIGH:
                    // Two polls in a row above highCount end tracking; otherwise the state drops
                    // back to MEDIUM.
                    if (count > tracker.config.highCount) {
                        NativeResourceMonitor.controlFdTrack(3);
                        tracker.state = FdTracker.STATE_SOS;
                        tracker.running = false;
                    } else {
                        NativeResourceMonitor.controlFdTrack(1);
                        tracker.state = FdTracker.STATE_MEDIUM;
                        if (count < tracker.config.lowCount) {
                            // This multiplies the current sleep, so it compounds with earlier
                            // growth.
                            sleepTime *= 4;
                        }
                    }
                    break;
                default:
                    break;
            }
            try {
                // The wait is never shorter than 1000 ms or intervalMs; for example, with
                // intervalMs 2000, a quartered 500 becomes 2000.
                sleepTime = Math.max(1000, sleepTime);
                sleepTime = Math.max(sleepTime, tracker.config.intervalMs);
                SystemClock.sleep(sleepTime);
            } catch (Throwable ignored) {

            }
        }
        tracker.callback.onStop();
        CrashLog.log(FdTracker.TAG + "Thread Exit");
        NativeResourceMonitor.controlFdTrack(4);
    }
}
