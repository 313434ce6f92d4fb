// Stand-in for the memory widget's heap dumper (an SDK class R8 moved to the package "heap"):
// writes the hprof through the widget's dump callback (else the platform's own dumper) and
// records the dump time under "lastDumpTime".
package heap;

import android.os.Debug;

import app.dump.DumpManager;

import com.bytedance.memory.MemoryWidget;

import heapfiles.HeapFiles;

import java.io.File;

public final class HeapDumper {
    private static final HeapDumper INSTANCE = new HeapDumper();

    public static HeapDumper getInstance() {
        return INSTANCE;
    }

    public boolean dump(long time) {
        File file = HeapFiles.getInstance().hprofFile;
        file.getParentFile().mkdirs();
        MemoryWidget host = MemoryWidget.getHost();
        boolean done;
        try {
            if (host != null && host.config.dumpAndShrinkCallback != null) {
                done = host.config.dumpAndShrinkCallback.dump(file);
            } else {
                Debug.dumpHprofData(file.getAbsolutePath());
                done = true;
            }
        } catch (Throwable t) {
            done = false;
        }
        if (done) {
            DumpManager.getInstance().getPreferences().edit().putLong("lastDumpTime", time).apply();
        }
        return done;
    }
}
