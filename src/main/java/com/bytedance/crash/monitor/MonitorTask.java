/*
 * Runnable posted to the default work thread that performs one MonitorWorker job chosen by
 * taskType. Type 0 flushes and re-posts the worker's retry task, types 1 and 2 run the reader or
 * writer job, and any other value flushes. Every type other than 0 then wakes all threads waiting
 * on the matching Signal object.
 */
package com.bytedance.crash.monitor;

import com.bytedance.crash.runtime.DefaultWorkThread;

import sync.Signal;

public final class MonitorTask implements Runnable {
    public final int taskType;
    public final MonitorWorker owner;

    public MonitorTask(MonitorWorker owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    private final void signalReader() {
        MonitorWorker monitorWorker = this.owner;
        monitorWorker.runReaderTask();
        Signal readerSignal = monitorWorker.readerSignal;
        // notifyAll must be called while holding the signal's lock; running the job first means
        // woken waiters see its result.
        synchronized (readerSignal) {
            readerSignal.notifyAll();
        }
    }

    private final void signalWriter() {
        MonitorWorker monitorWorker = this.owner;
        monitorWorker.runWriterTask();
        Signal writerSignal = monitorWorker.writerSignal;
        synchronized (writerSignal) {
            writerSignal.notifyAll();
        }
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Runs the flush and reschedules itself every 3 seconds while work is pending.
                MonitorWorker monitorWorker = this.owner;
                // Example: with pendingCount 2, this run leaves 1 and, if not paused, posts
                // retryTask again after 3000 ms; once the count reaches 0 the chain stops.
                monitorWorker.pendingCount--;
                if (this.owner.pausedAt == 0L) {
                    this.owner.runFlushTask();
                }
                if (this.owner.pendingCount > 0 && this.owner.pausedAt == 0L) {
                    long delayMillis = 3000;
                    DefaultWorkThread.postDelayed(delayMillis, this.owner.retryTask);
                }
                return;
            case 1:
                signalReader();
                return;
            case 2:
                signalWriter();
                return;
            default:
                MonitorWorker monitorWorker2 = this.owner;
                monitorWorker2.runFlushTask();
                Signal signal = monitorWorker2.flushSignal;
                synchronized (signal) {
                    signal.notifyAll();
                }
        }
    }
}
