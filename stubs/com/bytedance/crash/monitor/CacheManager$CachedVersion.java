// Stand-in for the crash SDK's versioned value files: each value is kept on this machine in its own
// file "<timestamp><suffix>" in the session's directory; session records use the suffix ".ver" and
// hold "start,end,flushCount,appVersion".
package com.bytedance.crash.monitor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class CacheManager$CachedVersion {
    public static final String RECORD_SUFFIX = ".ver";
    public final String suffix;

    public CacheManager$CachedVersion(String suffix) {
        this.suffix = suffix;
    }

    public static CacheManager$CachedVersion getCurrent(File dir) {
        return new CacheManager$CachedVersion(RECORD_SUFFIX);
    }

    public void update(File dir, long timestamp, long endTime, long flushCount, String appVersion) {
        write(new File(dir, timestamp + suffix), timestamp + "," + endTime + "," + flushCount + "," + appVersion);
    }

    public void update(File dir, String suffix, String value) {
        if (value != null) {
            write(new File(dir, System.currentTimeMillis() + suffix), value);
        }
    }

    /** The first session record that started at or after timestamp, or null. */
    public RecordInfo getAfter(File dir, long timestamp) {
        File[] files = dir.listFiles();
        File best = null;
        if (files != null) {
            for (File file : files) {
                long t = CrashStorage.getTimestamp(file, suffix);
                if (t >= timestamp && (best == null || t < CrashStorage.getTimestamp(best, suffix))) {
                    best = file;
                }
            }
        }
        return best == null ? null : parse(read(best));
    }

    static RecordInfo parse(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",", 4);
        try {
            return new RecordInfo(Long.parseLong(parts[0]), Long.parseLong(parts[1]), Long.parseLong(parts[2]), parts[3]);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static void write(File file, String text) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }
}
