/*
 * Shared registry of pending exceptions, reached through getInstance. addException records each
 * exception once, keyed by its hash code, and queues a holder object for it. removeException drops
 * both the map entry and the queued holder. The proxy futures call removeException when get
 * observes a task's failure.
 */
package io.mirozo.app.thread;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class ExceptionCollector {
    public static volatile ExceptionCollector instance;
    public final LinkedBlockingQueue exceptionQueue = new LinkedBlockingQueue();
    public final Runnable collectRunnable;
    public final Object lock = new Object();
    public final ConcurrentHashMap pendingExceptions = new ConcurrentHashMap();

    public ExceptionCollector() {
        System.currentTimeMillis();
        this.collectRunnable = new CollectExceptionContainer$1(this);
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the synchronized block.
     */
    public static ExceptionCollector getInstance() {
        if (instance == null) {
            synchronized (ExceptionCollector.class) {
                if (instance == null) {
                    instance = new ExceptionCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so the map check, map insert and queue insert act as one step. A second
     * exception with an equal hash code is ignored while the first is pending.
     */
    public final synchronized void addException(Exception exception) {
        if (pendingExceptions.get(exception.hashCode()) == null) {
            System.currentTimeMillis();
            ThreadPoolHolder threadPoolHolder = new ThreadPoolHolder();
            pendingExceptions.put(exception.hashCode(), threadPoolHolder);
            try {
                exceptionQueue.put(threadPoolHolder);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final synchronized void removeException(Throwable throwable) {
        ThreadPoolHolder threadPoolHolder = (ThreadPoolHolder) pendingExceptions.get(throwable.hashCode());
        if (threadPoolHolder != null) {
            exceptionQueue.remove(threadPoolHolder);
            pendingExceptions.remove(Integer.valueOf(throwable.hashCode()));
        }
    }
}
