/*
 * Creates CoreThreadPoolExecutor instances with one core thread and a SynchronousQueue, which
 * holds no waiting tasks. The maximum pool size is eight threads per processor, but at least 64,
 * and each pool gets an -IOExecutor name suffix. Only newThreadPool creates instances.
 */
package io.mirozo.app.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;

class CoreIOThreadPoolExecutor extends CoreThreadPoolExecutor {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = 1;
    private static final int KEEP_ALIVE_TIME = 30;
    /**
     * For example, 4 processors give max(32, 64) = 64 threads, and 16 processors give 128.
     */
    private static final int MAX_POOL_SIZE = Math.max(CPU_COUNT * 8, 64);

    private CoreIOThreadPoolExecutor(String poolName, BlockingQueue<Runnable> blockingQueue, NamedThreadFactory namedThreadFactory) {
        super(poolName, CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, blockingQueue, namedThreadFactory);
        this.mPoolName = this.mPoolNamePrefix + "-IOExecutor";
    }

    public static CoreThreadPoolExecutor newThreadPool(String poolName) {
        return new CoreIOThreadPoolExecutor(poolName, new SynchronousQueue(), new NamedThreadFactory(poolName, 1));
    }
}
