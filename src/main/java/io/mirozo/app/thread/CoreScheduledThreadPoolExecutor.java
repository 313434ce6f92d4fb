package io.mirozo.app.thread;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * The scheduled pool: its name and the queue wait and run times its tasks are allowed, in ms
 * (TaskMonitorUtils reports a longer run).
 */
public class CoreScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {
    protected final String mPoolName;
    public long mMaxQueueWaitTimeMS;
    public long mMaxRunTimeMS;

    public CoreScheduledThreadPoolExecutor(String poolName, int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
        this.mPoolName = poolName;
    }

    public void setTaskMonitorParam(long maxQueueWaitTimeMS, long maxRunTimeMS) {
        this.mMaxQueueWaitTimeMS = maxQueueWaitTimeMS;
        this.mMaxRunTimeMS = maxRunTimeMS;
    }
}
