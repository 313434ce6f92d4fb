// Stand-in for the HTTP SDK's call wrapper that hands a call's callbacks to an executor (the callback
// executor, e.g. the main thread) through CallbackDelegate; everything else goes to the wrapped call.
// A response that arrives after the call was canceled is reported as a failure (DispatchTask 16).
package com.bytedance.retrofit2;

import java.io.IOException;
import java.util.concurrent.Executor;

import client.Request;

public final class ExecutorCallbackCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCallbackCall(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback2 callback) {
        delegate.enqueue(new CallbackDelegate(this, callback));
    }

    @Override
    public Response execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Call clone() {
        return new ExecutorCallbackCall(callbackExecutor, delegate.clone());
    }
}
