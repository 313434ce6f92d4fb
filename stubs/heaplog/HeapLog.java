// Stand-in for the memory widget's log (an SDK class R8 moved to the package "heaplog"): its
// lines go to the platform log under the tag "Memory".
package heaplog;

import android.util.Log;

public final class HeapLog {
    private HeapLog() {
    }

    public static void i(String format, Object... args) {
        Log.i("Memory", args.length == 0 ? format : String.format(format, args));
    }
}
