// Stand-in for the memory monitor's heap-dump manager (an SDK class R8 moved to app.dump): its
// preferences (lastDumpTime) and the folder of heap dumps, which clearDump empties.
package app.dump;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.crash.CrashContext;
import com.bytedance.crash.util.FileUtils2;

import java.io.File;

public final class DumpManager {
    private static final DumpManager INSTANCE = new DumpManager();

    private DumpManager() {
    }

    public static DumpManager getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return CrashContext.getInstance().context.getSharedPreferences("npth_dump", Context.MODE_PRIVATE);
    }

    public File getDumpDir() {
        return new File(CrashContext.getInstance().context.getCacheDir(), "npth_dump");
    }

    public void clearDump() {
        FileUtils2.deleteFile(getDumpDir());
        getPreferences().edit().remove("lastDumpTime").apply();
    }
}
