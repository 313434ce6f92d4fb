/*
 * Closes a Closeable by submitting a CloseTask for it to the given executor; a null closeable is
 * ignored.
 */
package com.google.common.util.concurrent;

import com.bytedance.monitor.collector.CloseTask;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class w {
    public static final Logger a = Logger.getLogger(w.class.getName());

    public static void a(Closeable closeable, Executor executor) {
        if (closeable == null) return;
        try {
            executor.execute(new CloseTask(closeable, 5));
        } catch (RejectedExecutionException e) {
            Level level = Level.WARNING;
            if (a.isLoggable(level)) a.log(level, String.format("while submitting close to %s; will close inline", executor), e);
            // If the executor rejects the task, a warning is logged and the close is resubmitted
            // to DirectExecutor, which the log message describes as closing inline.
            w.a(closeable, DirectExecutor.INSTANCE);
        }
    }
}
