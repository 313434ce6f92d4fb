/*
 * Provides one process-wide serial executor, created lazily with one core thread, at most two
 * threads, a 30 s keep-alive and a 128-slot deque. adjustWorkNum moves a shared counter up or down
 * by one and resizes the pool by at most one thread per call.
 */
package io.mirozo.app.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

class CoreSerialThreadPoolExecutor extends CoreThreadPoolExecutor {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int KEEP_ALIVE_TIME = 30;
    private static final int BLOCK_QUEUE_CAPACITY = 128;
    private static final int MAX_POOL_SIZE = 2;
    private static final int CORE_POOL_SIZE = 1;
    private static CoreSerialThreadPoolExecutor sSerialPoolInst = null;
    private AtomicInteger mCurrentSerialThreadPoolNum;
    public long mMaxQueueWaitTimeMS;
    public long mMaxRunTimeMS;
    public long mMaxSerialQueueWaitTimeMS;

    private CoreSerialThreadPoolExecutor(String poolName, BlockingQueue<Runnable> workQueue, NamedThreadFactory threadFactory) {
        super(poolName, CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, workQueue, threadFactory);
        this.mMaxQueueWaitTimeMS = 1000L;
        this.mMaxRunTimeMS = 5000L;
        this.mMaxSerialQueueWaitTimeMS = 5000L;
        this.mCurrentSerialThreadPoolNum = new AtomicInteger(0);
        this.mPoolName = mPoolNamePrefix + "-SerialExecutor";
    }

    public static CoreThreadPoolExecutor getThreadPool(String poolName) {
        if (sSerialPoolInst != null) {
            return sSerialPoolInst;
        } else {
            synchronized (CoreSerialThreadPoolExecutor.class) {
                if (sSerialPoolInst == null) {
                    sSerialPoolInst = new CoreSerialThreadPoolExecutor(poolName, new LinkedBlockingDeque<>(BLOCK_QUEUE_CAPACITY), new NamedThreadFactory("lk-serial", 0));
                }

                // Runs whenever the first check found no instance. It replaces the constructor's
                // 1000/5000/5000 ms limits with a 400 ms serial-queue wait, a 300 ms queue wait
                // and a 500 ms run time. poolName counts only on the call that creates the
                // instance.
                sSerialPoolInst.setTaskMonitorParam(400L, 300L, 500L);
            }

            return sSerialPoolInst;
        }
    }

    public void adjustWorkNum(boolean increase) {
        int workNum;
        if (increase) {
            workNum = this.mCurrentSerialThreadPoolNum.incrementAndGet();
        } else {
            workNum = this.mCurrentSerialThreadPoolNum.decrementAndGet();
        }

        int corePoolSize = this.getCorePoolSize();
        int maxPoolSize = this.getMaximumPoolSize();
        int doubleCoreSize = corePoolSize * 2;
        // The pool grows when the count passes twice the core size plus one, up to the CPU count,
        // and shrinks at twice the core size minus one or below, but never below one core thread.
        // With core 1, a count of 4 gives core 2 and max 3, and a count back at 3 restores core 1
        // and max 2.
        if (workNum > doubleCoreSize + 1 && corePoolSize < CPU_COUNT) {
            // Raising core before max, and lowering max before core, keeps core at most max at
            // each step.
            this.setCorePoolSize(corePoolSize + 1);
            this.setMaximumPoolSize(maxPoolSize + 1);
        } else if (corePoolSize > CORE_POOL_SIZE && workNum <= doubleCoreSize - 1) {
            this.setMaximumPoolSize(maxPoolSize - 1);
            this.setCorePoolSize(corePoolSize - 1);
        }

    }

    public void setTaskMonitorParam(long maxSerialQueueWaitTimeMS, long maxQueueWaitTimeMS, long maxRunTimeMS) {
        this.mMaxQueueWaitTimeMS = maxQueueWaitTimeMS;
        this.mMaxRunTimeMS = maxRunTimeMS;
        this.mMaxSerialQueueWaitTimeMS = maxSerialQueueWaitTimeMS;
    }

}
