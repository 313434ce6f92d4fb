/*
 * Builds a scheduled pool, normally of one thread named "lk-ssc-" plus the pool name. Its core
 * threads may time out after 10 s idle, so the thread exists only while work keeps arriving.
 */
package io.mirozo.app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class CoreSingleScheduledThreadPoolExecutor extends CoreScheduledThreadPoolExecutor {
    public CoreSingleScheduledThreadPoolExecutor(String poolName, int corePoolSize, ThreadFactory threadFactory) {
        super(poolName, corePoolSize, threadFactory);
        this.setKeepAliveTime(10L, TimeUnit.SECONDS);
        this.allowCoreThreadTimeOut(true);
        this.setTaskMonitorParam(10000L, 5000L);
    }

    public static CoreSingleScheduledThreadPoolExecutor newThreadPool(String poolName) {
        return new CoreSingleScheduledThreadPoolExecutor(poolName, 1,
                new NamedThreadFactory("lk-ssc-" + poolName));
    }
}
