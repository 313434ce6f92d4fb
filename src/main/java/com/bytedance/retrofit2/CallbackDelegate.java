/*
 * Takes a call's outcome on whatever thread reports it and passes it on as a DispatchTask to the
 * owning ExecutorCallbackCall's callback executor. Delegates can wrap one another, and the chain
 * methods walk down through those nested delegates.
 */
package com.bytedance.retrofit2;

import app.exitinfo.DispatchTask;

/* Forwards callback events onto the callback executor. */
public final class CallbackDelegate implements Callback2 {
    public final Callback2 callback;
    public final ExecutorCallbackCall context;

    public CallbackDelegate(ExecutorCallbackCall typedOutputBody, Callback2 callback2) {
        this.context = typedOutputBody;
        this.callback = callback2;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Nothing runs on the reporting thread; the task carries this delegate and the throwable
        // to the executor.
        this.context.callbackExecutor.execute(new DispatchTask(17, this, false, th));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.context.callbackExecutor.execute(new DispatchTask(16, this, false, response));
    }

    public final void cancelChain() {
        // Recurses only while the wrapped callback is itself a CallbackDelegate; a plain callback
        // ends the walk.
        Callback2 callback2 = this.callback;
        if (callback2 instanceof CallbackDelegate) {
            ((CallbackDelegate) callback2).cancelChain();
        }
    }

    public final void dispatchChain() {
        Callback2 callback2 = this.callback;
        if (callback2 instanceof CallbackDelegate) {
            ((CallbackDelegate) callback2).dispatchChain();
        }
    }
}
