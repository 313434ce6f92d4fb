// Stand-in for the APM6 hub's timed task (its delay and kind), scheduled on a time-task manager.
// The hub's timed work is not rebuilt: running it only counts the run.
package com.bytedance.apm6.hub;

import java.util.concurrent.atomic.AtomicInteger;

public final class HubTimerTask implements Runnable {
    public final long delay;
    public final int kind;
    public final AtomicInteger runs = new AtomicInteger();

    public HubTimerTask(long delay, int kind) {
        this.delay = delay;
        this.kind = kind;
    }

    @Override
    public void run() {
        runs.incrementAndGet();
    }
}
