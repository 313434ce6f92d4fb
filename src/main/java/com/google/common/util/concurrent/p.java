/*
 * Links an input future i to a function j and to this future's own completion. run reads the
 * finished input's value, passes it to j, and completes this future with that input value. A
 * failure of the input or of j becomes this future's failure. When the input was cancelled, run
 * mirrors the input's state, waiting through listener e if needed. b cancels a still-held input
 * when this future's state is a cancellation and clears both references; h describes whichever of
 * them are still set.
 */
package com.google.common.util.concurrent;

import functions.GrammarBuilder;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class p extends f0_2 implements Runnable {
    public n0 i;

    public GrammarBuilder j;

    @Override
    public final void b() {
        Future future = i;
        boolean mayInterruptIfRunning = false;
        // Only a cancellation state a_2 cancels the input, and that record's a flag decides
        // whether the input may be interrupted.
        if (future != null & b_2 instanceof a_2) {
            Object obj = b_2; if (obj instanceof a_2 && ((a_2)obj).a) mayInterruptIfRunning = true;
            future.cancel(mayInterruptIfRunning);
        }
        i = null;
        j = null;
    }

    @Override
    public final String h() {
        String inputFuture;
        n0 localInputFuture = this.i;
        GrammarBuilder localFunction = j;
        String superToString = super.h();

        if (localInputFuture != null) {
            String valueLocalInputFuture = String.valueOf(localInputFuture);
            // 16 is the length of the literals "inputFuture=[" (13) and "], " (3).
            int totalLenght = 16 + valueLocalInputFuture.length();
            inputFuture = com.google.android.gms.measurement.internal.a_2.f(totalLenght, "inputFuture=[", valueLocalInputFuture, "], ");
        } else {
            inputFuture = "";
        }
        if (localFunction != null) {
            String valueLocalFunction = String.valueOf(localFunction);
            int capacity = com.bytedance.apm.util.LogUtil.addLength(11, inputFuture) + valueLocalFunction.length();
            return new StringBuilder(capacity).append(inputFuture).append("function=[").append(valueLocalFunction).append("]").toString();
        }
        // Without a function, the input part is prefixed to the super description, and a null
        // super description makes the result null.
        if (superToString != null) {
            String valueSuperToString = String.valueOf(inputFuture);
            if (superToString.length() != 0) return valueSuperToString.concat(superToString); else return new String(valueSuperToString);
        }
        return null;
    }

    @Override
    public final void run() {
        n0 localInputFuture = i;
        com.google.common.base.o function = this.j;

        if (!(this.b_2 instanceof a_2 | localInputFuture == null | function == null)) {
            // Clearing i first means b will no longer cancel an input whose value is being used.
            this.i = null;
            if (!localInputFuture.isCancelled()) {
                Object obj;
                try {
                    com.google.common.base.y_2.t(localInputFuture.isDone(), "Future was expected to be done: %s", localInputFuture);
                    obj = i0_2.h(localInputFuture);
                } catch (CancellationException cancellationException) {
                    cancel(false);
                    return;
                } catch (ExecutionException executionException) {
                    j(executionException.getCause());
                    return;
                } catch (RuntimeException runtimeException) {
                    j(runtimeException);
                    return;
                } catch (Error error) {
                    j(error);
                    return;
                }
                try {
                    // Only whether the function throws matters here; its return value is not used.
                    function.apply(obj);
                } catch (Throwable t) {
                    try {
                        j(t);
                    } finally {
                        this.j = null;
                    }
                    return;
                }
                this.j = null;
                // Null is stored as the o.h marker because a null state means pending, which the
                // cancelled-input branch below tests.
                Object value = obj == null ? o.h : obj;
                // The state is set only while it is still null, so only one caller runs o.d.
                if (o.g.c(this, null, value)) {
                    o.d(this);
                }
                return;
            }
            // The input was cancelled: mirror its state on this future.
            Object obj1 = this.b_2;
            if (obj1 == null) {
                if (localInputFuture.isDone()) {
                    Object obj2 = o.g(localInputFuture); if (o.g.c(this, null, obj2)) { o.d(this); return; } return;
                }
                e listener = new e(this, localInputFuture);
                // The listener becomes the state before it is registered, so a failed addListener
                // replaces exactly that listener with a failure record.
                if (o.g.c(this, null, listener)) {
                    try {
                        localInputFuture.addListener(listener, DirectExecutor.INSTANCE);
                        return;
                    } catch (Throwable t) {
                        b failure;
                        try {
                            failure = new b(t);
                        } catch (Throwable t2) {
                            failure = b.b;
                        }
                        o.g.c(this, listener, failure);
                        return;
                    }
                }
                obj1 = this.b_2;
            }
            if (obj1 instanceof a_2) {
                // Passes this future's cancellation, with its interrupt flag, on to the input.
                localInputFuture.cancel(((a_2)obj1).a);
            }
        }
    }
}
