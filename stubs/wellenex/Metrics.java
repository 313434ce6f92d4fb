package wellenex;

import android.util.Log;

/**
 * Stand-in for the bundled WebView engine's metrics recorder (UMA; the engine is not shipped
 * here): recorder writes each sample to logcat under the tag "Metrics".
 */
public final class Metrics {
    public static final Recorder recorder = new Recorder();

    private Metrics() {}

    /** Writes metric samples to logcat. */
    public static final class Recorder {
        public void recordEvent(long timeMs, String name) {
            Log.d("Metrics", name + " @" + timeMs);
        }

        public void recordBoolean(String name, boolean sample) {
            Log.d("Metrics", name + "=" + sample);
        }
    }
}
