// Stand-in for the network SDK's request queue: one per process; queued requests run on a few
// worker threads, highest priority first.
package com.bytedance.frameworks.baselib.network.dispatcher;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Priority only orders waiting requests; up to four run at once, and idle threads end after thirty
 * seconds.
 */
public final class RequestQueue {
    private static volatile RequestQueue instance;

    private final ThreadPoolExecutor workers = new ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "RequestQueue");
                thread.setDaemon(true);
                return thread;
            });

    private RequestQueue() {
        workers.allowCoreThreadTimeOut(true);
    }

    public static RequestQueue getInstance() {
        if (instance == null) {
            synchronized (RequestQueue.class) {
                if (instance == null) {
                    instance = new RequestQueue();
                }
            }
        }
        return instance;
    }

    public void enqueue(PriorityRequest request) {
        workers.execute(request);
    }
}
