/*
 * Keeps startup timing state for the process in static fields and can report a filtered stack
 * trace of a recorded launch exception. Seven timestamp slots start at -1, and the render process
 * status starts at "before_launch". Reads and updates of that status both lock on the class, so a
 * status set on one thread is seen by readers on another.
 */
package org.chromium.base;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import wellenex.TimingIndex;

public final class ChromiumStartupRecorder {
    public static long browserStartTime;
    public static long readyTime;
    public static long firstFrameTime;
    public static long loadFinishTime;
    public static boolean recordingEnabled;
    public static long renderStartTime;
    public static long idleTime;
    public static long mainEntryTime;
    public static long nativeInitTime;
    public static Exception launchException;
    public static final long[] timestamps;
    public static String renderProcessStatus;

    static {
        int[] indices = new int[7];
        System.arraycopy(TimingIndex.VALUES, 0, indices, 0, 7);
        timestamps = new long[7];
        // A value of -1 marks a timestamp that has not been recorded yet.
        Arrays.fill(timestamps, -1L);
        renderProcessStatus = "before_launch";
    }

    /** Returns the stack trace of the launch exception without its first three lines. */
    public static String getFilteredStackTrace() {
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // launchException must be set before this call, or this line throws a
        // NullPointerException.
        launchException.printStackTrace(pw);
        String[] lines = writer.toString().split(System.lineSeparator());
        // A trace of three or fewer lines gives an empty string, not a partial trace.
        if (lines.length <= 3) {
            return "";
        }
        StringBuilder finalStackTrace = new StringBuilder();
        // Starting at index 3 drops the exception's own description line and the first two frames
        // below it.
        for (int i = 3; i < lines.length; i++) {
            String line = lines[i];
            // Frames from the WebView constructor are left out wherever they appear in the
            // remaining lines.
            if (line.contains("android.webkit.WebView.<init>")) {
                continue;
            }
            finalStackTrace.append(line).append(System.lineSeparator());
        }
        return finalStackTrace.toString();
    }

    public static String getRenderProcessStatus() {
        String str;
        synchronized (ChromiumStartupRecorder.class) {
            str = renderProcessStatus;
        }
        return str;
    }

    public static void updateRenderProcessStatus(String name, String status) {
        synchronized (ChromiumStartupRecorder.class) {
            // Only process names containing "sandboxed" in any letter case change the status, so
            // "Sandboxed_process0" counts; null names are ignored.
            if (name != null && name.toLowerCase().contains("sandboxed")) {
                renderProcessStatus = status;
            }
        }
    }
}
