// Stand-in for TTNet's queued HTTP request task: the request to run and how often it was
// retried; retry runs it again.
package com.bytedance.frameworks.baselib.network.http.impl;

public final class HttpRequestTask {
    public final Runnable request;
    public volatile int retries;

    public HttpRequestTask(Runnable request) {
        this.request = request;
    }

    public static void retry(HttpRequestTask task) {
        task.retries++;
        task.request.run();
    }
}
