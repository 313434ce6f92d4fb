/*
 * Implements s0 for one request. When run, it writes the time elapsed since A into the call's x
 * and hands the o0 task to the executor. The accessors return the config's flag, metrics and level
 * plus the priority given at construction. s() returns config.metrics, not the call field.
 */
package app.pull;

import com.bytedance.retrofit2.l0_2;
import com.bytedance.retrofit2.o0;
import com.bytedance.retrofit2.s0;
import request.Request2;

import java.util.concurrent.Executor;

public final class RefineRequest implements s0 {
    public final Executor executor;
    public final o0 task;
    public final Request2 config;
    public final int priority;
    public final l0_2 call;

    public RefineRequest(int priority, l0_2 call,
                 o0 task,
                 Request2 config, Executor executor) {
        this.call = call;
        this.executor = executor;
        this.task = task;
        this.config = config;
        this.priority = priority;
    }

    @Override
    public final void run() {
        // Elapsed time is written just before the task is submitted.
        call.x = System.currentTimeMillis() - call.A;
        executor.execute(task);
    }

    @Override
    public final boolean z() {
        return config.flag;
    }

    @Override
    public final int t() {
        return priority;
    }

    @Override
    public final l0_2 s() {
        return config.metrics;
    }

    @Override
    public final int u() {
        return config.level;
    }
}
