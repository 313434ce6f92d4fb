// Stand-in for the APM SDK's logger: writes to the device log.
package app.log;

import android.util.Log;

public final class ApmLogger {
    private ApmLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
