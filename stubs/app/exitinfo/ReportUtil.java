// Stand-in for the crash SDK's (npth) report bookkeeping (R8 moved it to app.exitinfo): each crash
// seen (kind, process, pid, time) is kept on this machine.
package app.exitinfo;

import com.bytedance.crash.CrashType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportUtil {
    public static final List<String> records = new CopyOnWriteArrayList<>();

    private ReportUtil() {
    }

    public static void record(CrashType type, String processName, long pid, long crashTime) {
        records.add(type.getName() + " " + processName + " " + pid + " " + crashTime);
    }
}
