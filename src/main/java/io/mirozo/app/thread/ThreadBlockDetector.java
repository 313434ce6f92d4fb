/*
 * Scans a pool's running-task records and logs an error for each task running longer than a
 * threshold. The device brand is read once and cached in static fields under the class lock. On a
 * HUAWEI brand only a summary line is logged; on other brands the executing thread's current stack
 * is attached as a Throwable. Each report bumps the record's mReportTime.
 */
package io.mirozo.app.thread;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * 检测线程池中执行时间超过阈值的任务并打印日志。
 */
public abstract class ThreadBlockDetector {

    /**
     * Set by the first brand check, so later calls reuse isHuaweiDevice; both are read and written
     * only under the class lock here.
     */
    public static boolean brandChecked = false;
    public static boolean isHuaweiDevice = false;
    public static ScheduledFuture monitorFuture;
    public static int checkCount = 0;
    public static int blockCount = 0;

    /**
     * 监控任务是否卡住，如果卡住了，报告信息
     */
    public static void reportBlockedTasks(List list, String threadPoolName, long blockThreshold) {
        // Every element must be a TaskRecordInfo, or the cast throws ClassCastException.
        for (TaskRecordInfo recordInfo : (List<TaskRecordInfo>) list) {
            // Strictly greater: begin 1000, now 6500, threshold 5000 gives 5500 and is reported;
            // exactly 5000 is not.
            if (System.currentTimeMillis() - recordInfo.mTaskBeginExecTime > blockThreshold) { // 超过阈值认为卡住
                Thread thread = recordInfo.mTaskExecThread;
                // "load#42" gives "load"; a name without '#' is kept whole.
                String[] names = recordInfo.mTaskName.split("#");// 取 # 之前的部分作为任务名
                String taskName = names[0];
                long blockTime = (System.currentTimeMillis() - recordInfo.mTaskBeginExecTime);
                boolean isHuawei = false;
                // The lock keeps two threads from both running the one-time brand check.
                synchronized (ThreadBlockDetector.class) {
                    if (brandChecked) {
                        isHuawei = isHuaweiDevice;
                    } else {
                        // 仅检测一次
                        brandChecked = true;
                        String brand = Build.BRAND;
                        // An empty brand counts as non-HUAWEI, so the stack-trace branch is used.
                        if (TextUtils.isEmpty(brand)) {
                            isHuaweiDevice = false;
                        } else {
                            Log.d("TestThreadPoolDelay", "brand:" + brand);
                            isHuaweiDevice = "HUAWEI".equalsIgnoreCase(brand);
                            isHuawei = isHuaweiDevice;
                        }
                    }
                }
                if (isHuawei) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Hawei phone found block, threadPoolName:").append(threadPoolName)
                            .append(",threadName: ").append(thread.getName()).append(",has block, block time is(ms) ").append(blockTime).
                            append(", taskName is: ").append(taskName);
                    Log.e("TestThreadPoolDelay", builder.toString());
                } else {
                    // The stack is taken now, so it shows where the thread is at report time.
                    final StackTraceElement[] stackTrace = recordInfo.mTaskExecThread.getStackTrace();// 取执行线程的堆栈
                    Throwable throwable = new Throwable();
                    throwable.setStackTrace(stackTrace);
                    StringBuilder builder = new StringBuilder();
                    builder.append("threadPoolName:").append(threadPoolName)
                            .append(",threadName: ").append(thread.getName()).append(",has block, block time is(ms) ").append(blockTime).
                            append(", taskName is: ").append(taskName).append(", stackTrace is：");
                    Log.e("TestThreadPoolDelay", builder.toString(), throwable);
                }
                // A task still running is reported again on every later scan, raising this count
                // each time.
                recordInfo.mReportTime++;
            }
        }
    }
}
