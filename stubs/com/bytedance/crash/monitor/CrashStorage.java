// Stand-in for the crash SDK's on-device store of a monitor session: a directory under the app's
// files ("npth/monitor/<key>") holding value files named "<timestamp><suffix>" (see
// CacheManager$CachedVersion). A read at time 0 gives the newest value, else the newest at or
// before that time.
package com.bytedance.crash.monitor;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public final class CrashStorage {
    public final String key;
    public File dir;
    public CacheManager$CachedVersion version;
    private final HashMap<String, CacheManager$CachedVersion> versions = new HashMap<>();

    public CrashStorage(Context context) {
        this(context, "current");
    }

    public CrashStorage(Context context, String key) {
        this.key = key;
        this.dir = new File(context.getFilesDir(), "npth/monitor/" + key);
    }

    public void prepareKey(String key) {
        dir.mkdirs();
    }

    public synchronized CacheManager$CachedVersion getVersion(String suffix) {
        CacheManager$CachedVersion found = versions.get(suffix);
        if (found == null) {
            found = new CacheManager$CachedVersion(suffix);
            versions.put(suffix, found);
        }
        return found;
    }

    public static long getTimestamp(File file, String suffix) {
        String name = file.getName();
        if (!name.endsWith(suffix)) {
            return -1L;
        }
        try {
            return Long.parseLong(name.substring(0, name.length() - suffix.length()));
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    public String readSessionId(long time) {
        return readSnapshot(time) == null ? null : key;
    }

    public String readProcessTag(long time) {
        return readValue(".chn", time);
    }

    public String readCustomId(long time) {
        return readValue(".did", time);
    }

    public long readLastSeq(long time) {
        String value = readValue(".uid", time);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public RecordInfo readSnapshot(long time) {
        return CacheManager$CachedVersion.parse(readValue(CacheManager$CachedVersion.RECORD_SUFFIX, time));
    }

    private String readValue(String suffix, long time) {
        File[] files = dir.listFiles();
        File best = null;
        long bestTime = -1L;
        if (files != null) {
            for (File file : files) {
                long t = getTimestamp(file, suffix);
                if (t > bestTime && (time == 0L || t <= time)) {
                    best = file;
                    bestTime = t;
                }
            }
        }
        return best == null ? null : CacheManager$CachedVersion.read(best);
    }
}
