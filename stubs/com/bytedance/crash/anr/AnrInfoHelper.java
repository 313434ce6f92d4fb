// Stand-in for the crash SDK's ANR info helper: reads the system's error-state record of a
// process that is not responding, and tells two records of the same ANR apart from a new one.
package com.bytedance.crash.anr;

import android.app.ActivityManager;

public class AnrInfoHelper {
    public final int pid = android.os.Process.myPid();

    public static boolean isSameAnr(ActivityManager.ProcessErrorStateInfo a, ActivityManager.ProcessErrorStateInfo b) {
        if (a == null || b == null) {
            return false;
        }
        return a.pid == b.pid && eq(a.processName, b.processName) && eq(a.shortMsg, b.shortMsg)
                && eq(a.longMsg, b.longMsg);
    }

    public static String formatAnrInfo(ActivityManager.ProcessErrorStateInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.append("|------------- processErrorStateInfo--------------|\n");
        sb.append("condition: ").append(info.condition).append('\n');
        sb.append("processName: ").append(info.processName).append('\n');
        sb.append("pid: ").append(info.pid).append('\n');
        sb.append("uid: ").append(info.uid).append('\n');
        sb.append("tag: ").append(info.tag).append('\n');
        sb.append("shortMsg : ").append(info.shortMsg).append('\n');
        sb.append("longMsg : ").append(info.longMsg).append('\n');
        sb.append("-----------------------end----------------------------");
        return sb.toString();
    }

    private static boolean eq(String x, String y) {
        return x == null ? y == null : x.equals(y);
    }
}
