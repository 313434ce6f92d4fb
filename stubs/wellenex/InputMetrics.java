package wellenex;

import android.util.Log;

/**
 * Stand-in for the bundled WebView engine's histogram recorder (the engine is not shipped here):
 * writes each enumerated sample to logcat under the tag "Metrics".
 */
public final class InputMetrics {
    private InputMetrics() {}

    public static void recordHistogram(int sample, int boundary, String name) {
        Log.d("Metrics", name + "=" + sample + " (of " + boundary + ")");
    }

    public static void record(int sample, int boundary, String name) {
        recordHistogram(sample, boundary, name);
    }
}
