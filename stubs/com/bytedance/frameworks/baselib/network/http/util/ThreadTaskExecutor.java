// Stand-in for the network SDK's thread task executor: the registered tasks and their futures.
package com.bytedance.frameworks.baselib.network.http.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public class ThreadTaskExecutor {
    public final ConcurrentHashMap<ThreadTask, Boolean> tasks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<ThreadTask, Future<?>> taskFutures = new ConcurrentHashMap<>();
}
