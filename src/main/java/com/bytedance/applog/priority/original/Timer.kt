/*
 * Runs a task on a scheduled executor, either once on demand or repeatedly with a fixed delay in
 * seconds set at construction.
 */
package com.bytedance.applog.priority.original

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

open class Timer(
    val executor: ScheduledExecutorService?,
    val runnable: Runnable?,
    interval: Long
) {
    private var scheduler: ScheduledFuture<*>? = null

    open fun run() {
        executor?.submit { runnable?.run() }
    }

    open fun setInterval(interval: Long) {
        // Cancels any current schedule first so only one repeating run exists; cancel(false) lets
        // a running task finish.
        close()
        if (interval > 0 && interval < Long.MAX_VALUE) {
            runnable?.let { runner ->
                scheduler = executor?.scheduleWithFixedDelay(runner, 0, interval, TimeUnit.SECONDS)
            }
        }
    }

    fun close() {
        scheduler?.cancel(false)
        scheduler = null
    }

    init {
        setInterval(interval)
    }
}
