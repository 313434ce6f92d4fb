package app.exitinfo;

/**
 * Text forms of exit-info values: the name of an ApplicationExitInfo sub-reason code and a size
 * given in kB.
 */
public final class DebugTitleBarUpdater {
    private static final String[] SUB_REASONS = {
            "UNKNOWN", "WAIT FOR DEBUGGER", "TOO MANY CACHED", "TOO MANY EMPTY", "TRIM EMPTY",
            "LARGE CACHED", "MEMORY PRESSURE", "EXCESSIVE CPU", "SYSTEM UPDATE DONE",
            "KILL ALL FG", "KILL ALL BG EXCEPT", "KILL UID", "KILL PID", "INVALID START",
            "INVALID STATE", "IMPERCEPTIBLE", "REMOVE LRU", "ISOLATED NOT NEEDED"};

    private DebugTitleBarUpdater() {
    }

    public static String subReasonName(Integer code) {
        if (code == null || code < 0 || code >= SUB_REASONS.length) {
            return "UNKNOWN";
        }
        return SUB_REASONS[code];
    }

    /** 153600 (kB) gives "150.0MB", 512 gives "512KB". */
    public static String formatSize(long kb) {
        if (kb < 1024L) {
            return kb + "KB";
        }
        return String.format(java.util.Locale.US, "%.1fMB", kb / 1024.0D);
    }
}
