/*
 * Forwards each command to delegate b; if b rejects it, the RejectedExecutionException fails
 * future c instead of reaching the caller.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class p0_2 implements Executor {
    public final Executor b;
    public final p c;

    public p0_2(Executor delegate, p future) {
        this.b = delegate;
        this.c = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            b.execute(command);
        } catch (RejectedExecutionException e) {
            c.j(e);
        }
    }
}
