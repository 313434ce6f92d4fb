/*
 * Creates CoreThreadPoolExecutor instances sized to the processor count, backed by a
 * LinkedBlockingDeque bounded at 512, with a keep-alive of 30 passed to the parent. Each new pool
 * gets a -CPUExecutor name suffix and task monitor limits of 2000 ms queue wait and 1000 ms run
 * time. Instances come only from the two static newThreadPool methods, because the constructor is
 * private.
 */
package io.mirozo.app.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

class CoreCPUThreadPoolExecutor extends CoreThreadPoolExecutor {
    private static final int BLOCK_QUEUE_CAPACITY = 512;
    private static final int KEEP_ALIVE_TIME = 30;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    protected static final int CORE_POOL_SIZE;
    protected static final int MAX_POOL_SIZE;
    public long mMaxQueueWaitTimeMS;
    public long mMaxRunTimeMS;

    private CoreCPUThreadPoolExecutor(String poolName, int corePoolSize, int maxPoolSize, BlockingQueue<Runnable> blockingQueue, NamedThreadFactory namedThreadFactory) {
        super(poolName, corePoolSize, maxPoolSize, KEEP_ALIVE_TIME, blockingQueue, namedThreadFactory);
        this.mMaxQueueWaitTimeMS = 2000L;
        this.mMaxRunTimeMS = 1000L;
        this.mPoolName = this.mPoolNamePrefix + "-CPUExecutor";
        // This repeats the two assignments above through the public setter. A later
        // setTaskMonitorParam call replaces both values.
        setTaskMonitorParam(2000L, 1000L);
    }

    static {
        // For example, on an 8-processor device the default pool has 8 core threads and a maximum
        // of 11.
        CORE_POOL_SIZE = CPU_COUNT;
        MAX_POOL_SIZE = CPU_COUNT + 3;
    }

    public static CoreThreadPoolExecutor newThreadPool(String poolName) {
        return new CoreCPUThreadPoolExecutor(poolName, CORE_POOL_SIZE, MAX_POOL_SIZE, new LinkedBlockingDeque(BLOCK_QUEUE_CAPACITY), new NamedThreadFactory(poolName, 3));
    }

    public static CoreThreadPoolExecutor newThreadPool(String poolName, int corePoolSize, int maxPoolSize) {
        // Custom sizes share the same 512-slot queue, but the thread factory name gets a -lk-cpu
        // suffix that the default method does not add.
        return new CoreCPUThreadPoolExecutor(poolName, corePoolSize, maxPoolSize, new LinkedBlockingDeque(BLOCK_QUEUE_CAPACITY), new NamedThreadFactory(poolName + "-lk-cpu", 3));
    }

    public void setTaskMonitorParam(long maxQueueWaitTimeMS, long maxRunTimeMS) {
        this.mMaxQueueWaitTimeMS = maxQueueWaitTimeMS;
        this.mMaxRunTimeMS = maxRunTimeMS;
    }
}
