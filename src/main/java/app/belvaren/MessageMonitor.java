/*
 * Each synchronized dispatch call reads the wall, thread and uptime clocks. It passes the deltas
 * since the previous call, plus the previous uptime, to the active tracker, whose return value
 * picks the tracker for the next call.
 */
package app.belvaren;

import android.os.Message;
import android.os.SystemClock;

import org.json.JSONArray;

/**
 * Measures the wall and thread time between consecutive dispatches and
 * hands it to the current recorder.
 */
public final class MessageMonitor {

    public long lastWallTime;
    public long lastThreadTime;
    public long lastUptime;
    public boolean hasMessage;
    public JSONArray history;
    public volatile MessageTimingRecorder recorder;
    public volatile MessageRecorder tracker;

    public final synchronized void dispatchMessage(Message msg) {
        if (tracker == null) {
            return;
        }

        long threadTimeNow = SystemClock.currentThreadTimeMillis();
        long wallTimeNow = System.currentTimeMillis();
        long uptimeNow = SystemClock.uptimeMillis();

        // The first call only stores timestamps. After that, a null result from the tracker falls
        // back to the recorder field.
        if (lastWallTime != 0L) {
            MessageRecorder nextTracker = tracker.record(msg, wallTimeNow - lastWallTime, threadTimeNow - lastThreadTime, lastUptime);
            tracker = nextTracker == null ? recorder : nextTracker;
        }

        hasMessage = msg != null;
        lastWallTime = wallTimeNow;
        lastThreadTime = threadTimeNow;
        lastUptime = uptimeNow;
    }
}
