// Stand-in for the crash SDK's (npth) base of one ANR's capture: a signal (the ANR check, or an
// ANR info file) goes through process to the subclass; the ANR is kept in its record directory
// "<launch time>-<pid>/<anr time>" under the ANR directory (anr_info.json), where the next launch
// finds it (AnrSummary).
package com.bytedance.crash.anr;

import com.bytedance.crash.CrashContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AnrFileBase {
    public final AnrFileManager manager;
    public final long anrTime;
    public final boolean underlying;
    /** The record directory of this ANR. */
    public final File target;
    /** Set once the looper messages were dumped into target. */
    public final AtomicBoolean dumped = new AtomicBoolean(false);
    /** The ANR info file of this ANR, once one was seen. */
    public volatile File anrFile;
    public volatile int blockTime;
    public volatile int totalTime;

    protected AnrFileBase(AnrFileManager manager, File anrDir, long anrTime, boolean underlying) {
        this.manager = manager;
        this.anrTime = anrTime;
        this.underlying = underlying;
        this.target = new File(new File(anrDir, CrashContext.getInstance().launchTime + "-" + android.os.Process.myPid()),
                String.valueOf(anrTime));
    }

    public abstract boolean hasEvent(boolean start);

    public abstract void runAnrTask(long time, boolean isStart, File file, int blockTime, int totalTime);

    /** A task that already has this kind of signal drops a repeat of it. */
    public boolean shouldSkip(boolean start) {
        return hasEvent(start);
    }

    public void process(long time, boolean start, File file, int blockTime, int totalTime) {
        runAnrTask(time, start, file, blockTime, totalTime);
    }

    /** The time in an ANR info file's name, 0 without a file. */
    public long readTime(File file) {
        return file == null ? 0L : AnrFileManager.parseTime(file.getName());
    }

    public void record(int blockTime, int totalTime) {
        this.blockTime = blockTime;
        this.totalTime = totalTime;
        write();
    }

    public void markFile(File file) {
        this.anrFile = file;
        write();
    }

    private synchronized void write() {
        JSONObject json = new JSONObject();
        try {
            json.put("crash_time", anrTime).put("start_time", CrashContext.getInstance().launchTime)
                    .put("pid", android.os.Process.myPid()).put("process_name", processName())
                    .put("block_time", blockTime).put("total_time", totalTime)
                    .put("anr_info", anrFile == null ? "" : anrFile.getAbsolutePath());
        } catch (JSONException ignored) {
        }
        target.mkdirs();
        try (FileWriter writer = new FileWriter(new File(target, "anr_info.json"))) {
            writer.write(json.toString());
        } catch (IOException ignored) {
        }
    }

    private static String processName() {
        String name = android.app.Application.getProcessName();
        return name == null ? "" : name;
    }
}
