/*
 * Single-method contract that receives a queue of ThreadPoolHolder entries and a map from Integer
 * keys to ThreadPoolHolder.
 */
package io.mirozo.app.thread;

import java.util.Map;
import java.util.concurrent.BlockingQueue;

public interface CollectExceptionContainer$IExceptionProcessor {
    void process(BlockingQueue<ThreadPoolHolder> blockingQueue, Map<Integer, ThreadPoolHolder> map);
}
