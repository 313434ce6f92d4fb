/*
 * Pool of three threads fed by a 512-slot deque, created through newThreadPool. Core threads may
 * time out, so an idle pool drops to zero threads.
 */
package io.mirozo.app.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

class RejectThreadPoolExecutor extends CoreThreadPoolExecutor {
    private static final int BLOCK_QUEUE_CAPACITY = 512;
    private static final int KEEP_ALIVE_TIME = 10;
    protected static final int CORE_POOL_SIZE = 3;
    protected static final int MAX_POOL_SIZE = 3;

    public static CoreThreadPoolExecutor newThreadPool() {
        return new RejectThreadPoolExecutor("reject", new LinkedBlockingDeque<>(BLOCK_QUEUE_CAPACITY), new NamedThreadFactory("lk-reject", 1));
    }

    private RejectThreadPoolExecutor(String poolNamePrefix, BlockingQueue<Runnable> workQueue, NamedThreadFactory threadFactory) {
        // Core and maximum sizes are both 3, so the pool never grows past three threads, and extra
        // tasks wait in the deque.
        super(poolNamePrefix, CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, workQueue, threadFactory);
        allowCoreThreadTimeOut(true);
        // Runs after super, so it replaces whatever mPoolName held then.
        this.mPoolName = this.mPoolNamePrefix + "-CPUExecutor";
    }
}
