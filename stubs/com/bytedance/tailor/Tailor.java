// Stand-in for the Tailor heap-dump library: writes the heap dump with the platform's own dumper.
package com.bytedance.tailor;

import android.os.Debug;

import java.io.IOException;

public final class Tailor {
    private Tailor() {
    }

    /** Writes an hprof heap dump of this process to path; shrink is not done by the stand-in. */
    public static void dumpHprofData(String path, boolean shrink) throws IOException {
        Debug.dumpHprofData(path);
    }
}
