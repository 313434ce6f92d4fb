package wellenex;

import android.util.Log;

/**
 * Stand-in for the bundled WebView engine's static log helper (Chromium's org.chromium.base.Log
 * under its renamed name; the engine is not shipped here). The engine's calls pass only a tag;
 * each writes that tag to logcat at its level.
 */
public final class Log2 {
    private Log2() {}

    public static void log(String tag) {
        Log.i(tag, "");
    }

    public static void logFailure(String tag) {
        Log.w(tag, "");
    }

    public static void logError(String tag) {
        Log.e(tag, "");
    }

    public static void error(String tag) {
        Log.e(tag, "");
    }
}
