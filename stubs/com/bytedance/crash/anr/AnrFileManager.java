// Stand-in for the crash SDK's (npth) ANR file manager: keeps the ANR directory and names the ANR
// info files in it "ai_<time>_<pid>", with "_other" at the end when the signal came from outside
// this process (those the ANR directory observer dumps).
package com.bytedance.crash.anr;

import android.content.Context;

import java.io.File;

public final class AnrFileManager {
    public final Context context;
    public final File dir;
    public final AnrInfoMonitor$LightAnrInfoGetThread lightThread;

    public AnrFileManager(Context context, File dir) {
        this.context = context;
        this.dir = dir;
        this.lightThread = new AnrInfoMonitor$LightAnrInfoGetThread(this);
    }

    public static String buildFileName(long time, int pid, boolean own) {
        return "ai_" + time + "_" + pid + (own ? "" : "_other");
    }

    public static int parsePid(String name) {
        String[] parts = name.split("_");
        try {
            return parts.length > 2 ? Integer.parseInt(parts[2]) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static long parseTime(String name) {
        String[] parts = name.split("_");
        try {
            return parts.length > 1 ? Long.parseLong(parts[1]) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Deletes the ANR info files that earlier processes left in dir. */
    public void cleanup(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith("ai_") && parsePid(file.getName()) != android.os.Process.myPid()) {
                file.delete();
            }
        }
    }
}
