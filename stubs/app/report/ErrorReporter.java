// Stand-in for the crash SDK's reporter of its own errors (an SDK class R8 moved to app.report):
// nothing is sent; each error goes to the platform log and is kept on this machine (reported).
package app.report;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ErrorReporter {
    public static final List<String> reported = new CopyOnWriteArrayList<>();

    private ErrorReporter() {
    }

    public static void report(String tag, Throwable error) {
        reported.add(tag + ": " + error);
        Log.w("npth", tag, error);
    }

    public static void report(Throwable error) {
        report("error", error);
    }

    public static void reportFatal(String tag, Throwable error) {
        reported.add("fatal " + tag + ": " + error);
        Log.e("npth", tag, error);
    }
}
