/*
 * A task whose behavior depends on an integer type, with target cast to match. Types 0 and 1 walk
 * an AsyncEventManager's listeners or delayedListeners with the current time, then repost
 * themselves while the manager stays enabled. Any other type treats target as an ApmManager and
 * runs a memory check. Once HeapAnalyzer can analyse, that check removes the task held in
 * threadPool. Otherwise it starts a heap dump when memory usage reaches the configured rate.
 */
package com.bytedance.apm.thread;

import app.asynctask.AsyncTask;
import app.common.CommonUtils;
import config.DumpConfig;
import app.apm.core.ApmManager;
import heap.HeapAnalyzer;
import heap.HeapDumper;
import memoryutil.EnsureHolder;
import app.dump.DumpManager;

import com.bytedance.memory.model.MemoryWidgetConfig;
import com.bytedance.monitor.util.thread.AsyncTaskType;

import java.util.Iterator;

public final class EventTask implements AsyncTask {
    public final int type;
    public final Object target;

    public EventTask(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                Iterator<TimeListener> it = ((AsyncEventManager) this.target).listeners.iterator();
                while (it.hasNext()) {
                    // Each listener gets its own currentTimeMillis reading; a listener that throws
                    // ends run before the reschedule below, stopping the cycle.
                    it.next().onTimeEvent(System.currentTimeMillis());
                }
                if (((AsyncEventManager) this.target).enabled) {
                    ((AsyncEventManager) this.target).scheduleDelayedTask(this);
                    return;
                }
                return;
            }
            case 1: {
                Iterator<TimeListener> it = ((AsyncEventManager) this.target).delayedListeners.iterator();
                while (it.hasNext()) {
                    it.next().onTimeEvent(System.currentTimeMillis());
                }
                if (((AsyncEventManager) this.target).enabled) {
                    ((AsyncEventManager) this.target).scheduleDelayedTask(this);
                    return;
                }
                return;
            }
            default: {
                final ApmManager apmManager = (ApmManager) this.target;
                final boolean canAnalyse = HeapAnalyzer.getInstance().canAnalyse();
                if (canAnalyse && apmManager.taskRegistry != null) {
                    CommonUtils.logMemoryDebug("canAnalyse, so cancel check");
                    // Once analysis is possible, the task held in apmManager.threadPool is taken
                    // off the registry and initialized is set.
                    apmManager.taskRegistry.removeTask(apmManager.threadPool);
                    apmManager.initialized = true;
                }
                // No dump when analysis is possible, when crashReporting is already set (it is set
                // just before a dump below), or when debugEnabled is set.
                if (!canAnalyse && !apmManager.crashReporting && !apmManager.debugEnabled) {
                    // At most one dump every 8 hours unless the config allows it
                    if (!DumpConfig.getInstance().isDebug()) {
                        // A missing key reads 0, so the first check always passes the time test.
                        final long long1 = DumpManager.getInstance().getPreferences().getLong("lastDumpTime", 0L);
                        // 28800000 ms is 8 h; e.g. with lastDumpTime 1,000,000 a dump is allowed
                        // again only from 29,800,000.
                        if (System.currentTimeMillis() - long1 < 28800000L) {
                            return;
                        }
                    }
                    final MemoryWidgetConfig memoryWidgetConfig = apmManager.memoryWidgetConfig;
                    // Equality counts: usage exactly at the configured rate triggers a dump.
                    if (EnsureHolder.getMemoryUsageRate() >= memoryWidgetConfig.getMemoryRate()) {
                        // Set before dumping so later runs skip this branch even while the dump is
                        // in progress.
                        apmManager.crashReporting = true;
                        HeapDumper.getInstance().dump(System.currentTimeMillis());
                        CommonUtils.logMemoryDebug("begin dumpHeap");
                    }
                }
            }
        }
    }

    @Override
    public final AsyncTaskType getTaskType() {
        // Types 0 and 1 run as LIGHT_WEIGHT; every other type runs as IO.
        switch (this.type) {
            case 0: {
                return AsyncTaskType.LIGHT_WEIGHT;
            }
            case 1: {
                return AsyncTaskType.LIGHT_WEIGHT;
            }
            default: {
                return AsyncTaskType.IO;
            }
        }
    }
}
