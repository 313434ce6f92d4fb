// Stand-in for the memory widget's heap-dump store (an SDK class R8 moved to the package
// "heapsaver"): what it knows of the last dump is kept in the "memory_widget" preferences;
// deleteCache drops the dump files and that record.
package heapsaver;

import android.content.Context;
import android.content.SharedPreferences;

import apm.AppHolder;

import com.bytedance.memory.heap.HeapDump;

import java.io.File;

import heapfiles.HeapFiles;

import org.json.JSONObject;

public final class HeapSaver {
    private static final HeapSaver INSTANCE = new HeapSaver();

    public volatile boolean checkDisabled;
    public volatile HeapDump cachedDump;
    public volatile boolean shrinking;

    public static HeapSaver getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPrefs() {
        return AppHolder.application.getSharedPreferences("memory_widget", Context.MODE_PRIVATE);
    }

    public static HeapDump parseHeapDump(JSONObject json, File heapDumpFile) {
        return new HeapDump(heapDumpFile, json.optLong("currentTime", System.currentTimeMillis()));
    }

    public void deleteCache() {
        HeapFiles files = HeapFiles.getInstance();
        files.hprofFile.delete();
        for (File dir : new File[] {files.originDir, files.shrinkDir, files.uploadDir}) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    child.delete();
                }
            }
        }
        String latest = getPrefs().getString("latestFilePath", "");
        if (!latest.isEmpty()) {
            new File(latest).delete();
        }
        getPrefs().edit().clear().commit();
        cachedDump = null;
    }

    public void setHprofType(int type) {
        getPrefs().edit().putInt("hprof_type", type).commit();
    }

    public void setHasShrink(boolean hasShrink) {
        getPrefs().edit().putBoolean("hasShrink", hasShrink).commit();
    }

    public void setLatestFilePath(String path) {
        getPrefs().edit().putString("latestFilePath", path).commit();
    }
}
