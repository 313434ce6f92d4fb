/*
 * Helpers for task monitoring. logTaskTimeout checks a finished task's queue wait and run time
 * against the limits of the pool that ran it. When a limit is exceeded, it logs a warning and
 * builds a task event. getCallable reads the callable out of a future through a reflective field
 * cached on first use.
 */
package io.mirozo.app.thread;

import android.util.Log;

import java.lang.reflect.Field;

public abstract class TaskMonitorUtils {
    public static volatile Field callableField;
    public static volatile Field futureField;

    public static void logTaskTimeout(long waitTime, long execTime, String taskName, ThreadPoolTaskMonitor mTaskMonitor) {
        boolean over;
        long maxWaitTime = 0L;
        long maxExecTime = 0L;
        String poolName = mTaskMonitor != null ? mTaskMonitor.getThreadPoolName() : "NonCoreThreadPool";
        if (mTaskMonitor != null) {
            // CPU pools check both limits. Scheduled pools check only run time and leave
            // maxWaitTime at 0, so genTaskEvent omits the wait fields. Any other monitor type is
            // never reported.
            if (mTaskMonitor instanceof CoreCPUThreadPoolExecutor) {
                maxWaitTime = ((CoreCPUThreadPoolExecutor) mTaskMonitor).mMaxQueueWaitTimeMS;
                over = maxWaitTime < waitTime;
                maxExecTime = ((CoreCPUThreadPoolExecutor) mTaskMonitor).mMaxRunTimeMS;
                over = over || maxExecTime < execTime;
            } else if (mTaskMonitor instanceof CoreScheduledThreadPoolExecutor) {
                maxExecTime = ((CoreScheduledThreadPoolExecutor) mTaskMonitor).mMaxRunTimeMS;
                over = maxExecTime < execTime;
            } else {
                over = false;
            }
        } else {
            // Without a monitor, only run time is checked, against 5000 ms: 5001 ms is over, while
            // 5000 ms is not.
            over = 5000L < execTime;
            maxExecTime = 5000L;
        }
        if (over) {
            StringBuilder builder = new StringBuilder();
            builder.append(poolName);
            builder.append(", taskname: ");
            builder.append(taskName);
            builder.append(", dispatchtime & runtime is(ms) ");
            builder.append(waitTime);
            builder.append(", ");
            builder.append(execTime);
            builder.append("maxQueueWaitTime & MaxRunTime is ");
            builder.append(maxWaitTime);
            builder.append(", ");
            builder.append(maxExecTime);
            Log.w("TaskMonitor", builder.toString());
            CoreTaskMonitor$Holder.getMonitor();
            TaskEventBuilder.genTaskEvent(taskName, poolName, waitTime, execTime, maxWaitTime, maxExecTime);
            CoreTaskMonitor$Holder.getMonitor();
        }
    }

    // Reads the task's declared "callable" field via reflection; the field is looked up once and cached.
    public static Object getCallable(Object future) {
        try {
            if (callableField == null) {
                synchronized (TaskMonitorUtils.class) {
                    if (callableField == null) {
                        // The field is resolved from the first future's class only. A later future
                        // of another class makes get throw, and the catch turns that into a null
                        // result.
                        callableField = future.getClass().getDeclaredField("callable");
                        callableField.setAccessible(true);
                    }
                }
            }
            return callableField.get(future);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
