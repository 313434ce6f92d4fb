package wellenex;

import android.os.SystemClock;

/**
 * Records named events together with the current elapsed realtime.
 */
public abstract class TraceLogger {
    public static void log(String str) {
        // elapsedRealtime keeps counting through deep sleep and is not affected by wall-clock
        // changes.
        Metrics.recorder.recordEvent(SystemClock.elapsedRealtime(), str);
    }
}
