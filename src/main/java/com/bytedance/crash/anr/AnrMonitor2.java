/*
 * Detects ANRs in the running process, drives the per-ANR task, and on a later launch uploads ANR
 * summaries that earlier processes left on disk. A shared instance in sInstance holds the "anr"
 * directory, the file manager and at most one current task. runAnrTask creates or reuses that task
 * under the instance lock, and clearTask releases it. checkAnr throttles checks, confirms the ANR
 * state through AppUtils, records the time with the manager's light info thread, and then runs the
 * task. processPendingAnrs goes through the record directories, uploads each summary now or later,
 * and deletes directories that end up empty.
 */
package com.bytedance.crash.anr;

import android.content.Context;
import android.os.Build;

import app.exitinfo.ReportUtil;
import app.exitinfo.TypedFilenameFilter;
import app.monitor.util.SdkMonitorUtils;
import app.util.AppUtils;
import com.bytedance.crash.CrashContext;
import com.bytedance.crash.CrashType;
import com.bytedance.crash.monitor.CrashRecord;
import com.bytedance.crash.runtime.DefaultWorkThread;
import com.bytedance.crash.util.CrashLog;
import com.bytedance.crash.util.FileUtils2;
import config.AnrConfig;

import java.io.File;
import java.util.ArrayList;

public final class AnrMonitor2 {
    /**
     * Used by the static dumpAnr and clearTask and by checkAnr; dumpAnr and clearTask do nothing
     * while it is null.
     */
    public static AnrMonitor2 sInstance;
    public static boolean enabled = true;
    public static boolean paused = false;
    /**
     * Volatile, so an update made on another thread is seen by checkAnr.
     */
    public static volatile boolean isForeground = true;
    /**
     * Time of the last confirmed ANR; checkAnr rejects any check within 120000 ms of it, before or
     * after.
     */
    public static long lastAnrTime = 0;

    public boolean started = false;
    /**
     * Only read and updated when tracing is off, where it enforces the 5000 ms gap between checks.
     */
    public long lastCheckTime = 0L;
    public final AnrFileManager fileManager;
    /**
     * Guarded by this instance's lock; runAnrTask sets it and clearTask resets it.
     */
    public AnrFileBase currentTask;
    public final File anrDir;

    public final AnrTimestamp timeRecord;

    /**
     * Runs the task as a non-real ANR with the given file, time 0 and total 1000; nothing happens
     * until the instance exists and started is true, and errors are reported, not thrown.
     */
    public static void dumpAnr(File file, long timestamp) {
        if (sInstance != null && sInstance.started) {
            try {
                sInstance.runAnrTask(timestamp, false, file, 0, 10 * 100);
            } catch (Throwable throwable) {
                AppUtils.reportAnrError(throwable);
            }
        }
    }

    /**
     * Compares identity, so a task that finishes after being replaced cannot clear the newer task.
     */
    public static void clearTask(AnrFileBase task) {
        if (sInstance != null) {
            synchronized (sInstance) {
                if (sInstance.currentTask == task) {
                    sInstance.currentTask = null;
                }
            }
        }
    }

    public AnrMonitor2(Context context, File file) {
        this.anrDir = CrashLog.childDir(file, "anr");
        this.fileManager = new AnrFileManager(context, anrDir);
        this.timeRecord = new AnrTimestamp();
    }

    /**
     * All setup work is deferred to the default work thread through an AnrReportTask.
     */
    public static synchronized void init(Context context, File dataDir) {
        DefaultWorkThread.post(new AnrReportTask(context, dataDir));
    }

    /**
     * The task is chosen under the lock but processed outside it, so other threads can reach
     * currentTask meanwhile; if the existing task's shouldSkip returns true, nothing is processed.
     */
    public final void runAnrTask(long timestamp, boolean fromRealAnr, File file, int time, int total) {
        AnrFileBase task;
        synchronized (this) {
            if (this.currentTask == null) {
                this.currentTask = SdkMonitorUtils.isInitialized ? new DefaultAnrTask(this.fileManager, this.anrDir, timestamp, fromRealAnr) : new AnrMonitor(this.fileManager, this.anrDir, timestamp, fromRealAnr);
                task = this.currentTask;
            } else if (currentTask.shouldSkip(fromRealAnr)) {
                task = null;
            } else {
                task = this.currentTask;
            }
        }
        if (task != null) {
            task.process(timestamp, fromRealAnr, file, time, total);
        }
    }

    public final void checkAnr(int time, int total, long now) {
        // When tracing is on, the 5 s gate is skipped entirely.
        if (!SdkMonitorUtils.isTracing) {
            // 限制至少5秒检查一次
            if (now - lastCheckTime < 5000) {
                return;
            }
            lastCheckTime = now;
        }

        // In the background, only checks with time of at most 200 go on.
        if (!isForeground && time > 200) {
            return;
        }

        // 限制两分钟内最多一次ANR
        if (Math.abs(lastAnrTime - now) < 120000) {
            return;
        }

        boolean isAnr = false;
        // In the worst case the polling blocks the caller for about 2 s; exceptions from the check
        // or the sleep are swallowed and polling goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && SdkMonitorUtils.isTracing) {
            // Poll the ANR state up to 100 times, 20 ms apart
            for (int i = 0; i < 100; i++) {
                try {
                    if (AppUtils.isInAnrState()) {
                        isAnr = true;
                        break;
                    }
                    Thread.sleep(20);
                } catch (Throwable ignored) {
                }
            }
        } else {
            isAnr = AppUtils.isInAnrState();
        }

        if (!isAnr) {
            return;
        }

        // Set before the task runs, so any other check within two minutes returns early.
        lastAnrTime = now;
        AnrInfoMonitor$LightAnrInfoGetThread t = sInstance.fileManager.lightThread;
        if (SdkMonitorUtils.isTracing) {
            // While tracing, writes a placeholder info file named from now and this process's pid
            // into the light thread's owner directory.
            File anrInfoFile = new File(t.owner.dir, AnrFileManager.buildFileName(now, android.os.Process.myPid(), true));
            CrashLog.writeText(anrInfoFile, "silent anr no anr info");
        }
        t.recordedTimes.add(now);

        // Runs as a real ANR with no file.
        sInstance.runAnrTask(now, true, null, time, total);
    }

    public final void processPendingAnrs(CrashRecord record, long thisLaunchTimestamp) {
        File anrDir = this.anrDir;
        try {
            // A failed cleanup is reported, but the scan still goes on.
            this.fileManager.cleanup(anrDir);
        } catch (Exception e) {
            AppUtils.reportAnrError(e);
        }

        File[] anrRecordDirs = anrDir.listFiles(new TypedFilenameFilter(3));
        for (File anrRecordDir : anrRecordDirs) {
            long timestamp = 0;
            long pid = 0;
            try {
                // Names are expected as "timestamp-pid", for example "5000-1234"; any other shape
                // keeps both values at 0, and if only the pid fails to parse, the timestamp stays
                // set.
                String[] fileNameSplit = anrRecordDir.getName().split("-");
                if (fileNameSplit.length == 2) {
                    timestamp = Long.parseLong(fileNameSplit[0]);
                    pid = Integer.parseInt(fileNameSplit[1]);
                }
            } catch (Throwable ex) {
                // ignore
            }

            // Skip the records of the current process
            if (timestamp == CrashContext.getInstance().launchTime && pid == android.os.Process.myPid()) {
                continue;
            }

            File[] recordFiles = anrRecordDir.listFiles(new TypedFilenameFilter(4));
            // Summaries whose crash-to-start span is at most AnrConfig.uploadThreshold are
            // uploaded now. Longer ones are posted to the work thread.
            if (thisLaunchTimestamp > 0) {
                ArrayList<AnrSummary> largeSummary = new ArrayList<>();
                for (File recordFile : recordFiles) {
                    AnrSummary reader = AnrSummary.fromFile(recordFile);
                    // An unreadable summary is deleted and reported, so later scans do not meet it
                    // again.
                    if (reader == null) {
                        FileUtils2.deleteFile(recordFile);
                        AppUtils.reportAnrError(new Exception("invalid summary : neither AnrInfo nor Stack"));
                        continue;
                    }

                    // Every valid summary is recorded through ReportUtil before it is uploaded or
                    // deferred, in both branches.
                    ReportUtil.record(CrashType.ANR, reader.getProcessName(), reader.getPid(), reader.getCrashTime());

                    if (reader.getCrashTime() - reader.getStartTime() <= AnrConfig.uploadThreshold) {
                        reader.upload(record, null);
                    } else {
                        largeSummary.add(reader);
                    }

                }
                if (!largeSummary.isEmpty()) {
                    // One deferred AnrReportTask is posted per directory that has long-span
                    // summaries.
                    DefaultWorkThread.post(new AnrReportTask(this, largeSummary, record));
                }
            } else {
                // With no positive launch timestamp, every valid summary is uploaded at once.
                for (File recordFile : recordFiles) {
                    AnrSummary reader = AnrSummary.fromFile(recordFile);
                    if (reader == null) {
                        FileUtils2.deleteFile(recordFile);
                        AppUtils.reportAnrError(new Exception("invalid summary : neither AnrInfo nor Stack"));
                        continue;
                    }

                    ReportUtil.record(CrashType.ANR, reader.getProcessName(), reader.getPid(), reader.getCrashTime());

                    reader.upload(record, null);
                }
            }

            // Lists again after the uploads, so the directory is deleted only when no record files
            // remain in it.
            int count = anrRecordDir.listFiles(new TypedFilenameFilter(4)).length;
            if (count == 0) {
                FileUtils2.deleteFile(anrRecordDir);
            }
        }
    }

}
