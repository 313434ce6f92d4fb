// Stand-in for the heap analyser's warning log (an SDK class R8 moved to the package "errorlog"):
// a warning and its cause go to the platform log under the tag "Memory".
package errorlog;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void warn(Throwable cause, String format, Object... args) {
        Log.w("Memory", String.format(format, args), cause);
    }
}
