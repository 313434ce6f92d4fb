/*
 * Runs the tasks that AnrMonitor posts to DefaultWorkThread. Kind 0 is the 35 s timeout, which
 * marks the monitor as dumping and re-enters tryFinish. Every other kind clears the monitor's task
 * through AnrMonitor2.clearTask.
 */
package com.bytedance.crash.anr;

import java.util.concurrent.atomic.AtomicInteger;

public final class AnrRunnable implements Runnable {
    public final int kind;
    public final AnrMonitor owner;

    public AnrRunnable(AnrMonitor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // 超时任务执行——标记正在dump
                AnrMonitor monitor = owner;
                final AnrMonitor current = monitor;

                current.dumping = true;

                AtomicInteger counter = current.pendingCount;
                // This increment balances the decrement in tryFinish, so the timeout is gated like
                // a normal callback.
                counter.incrementAndGet();

                current.tryFinish();
                return;
            }
            default:
                AnrMonitor2.clearTask(owner);
        }
    }
}
