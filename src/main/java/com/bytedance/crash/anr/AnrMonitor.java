/*
 * Coordinates one ANR record across a start callback, a file callback and a 35 s timeout, using
 * pendingCount as a gate. Each runAnrTask or timeout run increments the count and then calls
 * tryFinish, which decrements it. The finishing work runs only once no other call is still inside.
 * That work fills in fileTime, if still missing, by scanning manager.dir. It then either schedules
 * cleanup after 120 s or, when only the timeout fired, clears the task at once. Writes to
 * startTime and fileTime are synchronized on this.
 */
package com.bytedance.crash.anr;

import android.os.Process;

import com.bytedance.crash.runtime.DefaultWorkThread;
import com.bytedance.crash.util.CrashLog;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.exitinfo.TypedFilenameFilter;

public final class AnrMonitor extends AnrFileBase {

    public volatile boolean dumping;

    // 计数器，配合回调线程判定是否真的异常了
    public final AtomicInteger pendingCount = new AtomicInteger(0);

    public long startTime;
    public long fileTime;

    public final AnrRunnable timeoutTask = new AnrRunnable(this, 0);

    public AnrMonitor(AnrFileManager manager, File file, long anrTime, boolean underlying) { super(manager, file, anrTime, underlying); }

    @Override
    public final boolean hasEvent(boolean start) {
        return start ? startTime != 0 : fileTime != 0;
    }

    @Override
    public final void runAnrTask(long time, boolean isStart, File target, int pid, int timestamp) {
        // A count still at or below zero means the extra decrement in tryFinish's dumping branch
        // happened, so this late call is dropped.
        if (pendingCount.incrementAndGet() <= 0) { return; }

        if (isStart) {
            synchronized (this) { startTime = time; }
            // The timeout is armed only if the file event has not arrived yet; 35 s matches the
            // scan window used in tryFinish.
            if (fileTime == 0) DefaultWorkThread.postDelayed(35_000L, timeoutTask);//35s
        } else {
            if (startTime != 0) { // 取消超时监视
                // The file event arriving after the start cancels the pending timeout.
                DefaultWorkThread.removeCallbacks(timeoutTask);
            }

            synchronized (this) { fileTime = readTime(target); }
        }

        record(pid, timestamp);
        // target can be null, in which case only the record is made.
        if (target != null) markFile(target);

        tryFinish();
    }

    public final void tryFinish() {
        if (pendingCount.decrementAndGet() <= 0) { // 两次回调事件都完成，包括 fileObserver
            if (fileTime == 0) { // 需要手动找文件时间

                File file = null;

                int pid = Process.myPid();
                long anrtime = this.anrTime;


                {
                    File dir = manager.dir;
                    if (!dir.exists())
                        file = null;
                    else {
                        File[] files;
                        files = dir.listFiles(new TypedFilenameFilter(2));
                        if (files != null) {
                            int pid2;
                            for (File file2 : files) {
                                if ((pid2 = AnrFileManager.parsePid(file2.getName())) != pid) continue;
                                long time = AnrFileManager.parseTime(file2.getName());
                                // The first file of this pid within 35 s either side wins. With
                                // anrTime 100000, a file time of 130000 (difference 30000) is
                                // taken, but 140000 (difference 40000) is not.
                                if (Math.abs(anrtime - time) <= 35000) {
                                    file = file2;
                                    break;
                                }
                            }
                        }
                    }
                }



                // file stays null when the directory is missing or nothing matched.
                synchronized (this) { fileTime = readTime(file); }
            }

            if (fileTime != 0) { // 2 分钟后清理任务
                DefaultWorkThread.postDelayed(120_000L, new AnrRunnable(this, 1));//120s
            } else if (dumping) {
                // 当只有超时事件却没找文件时，可能事别的app的

                AnrMonitor2.clearTask(this);
                // This extra decrement drives the count below zero, and that case is logged with
                // anrFile.
                if (pendingCount.decrementAndGet() < 0) { CrashLog.logError(anrFile); }
            }
        }
    }
}
