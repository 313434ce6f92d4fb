// Stand-in for the network SDK's default call adapter factory: for a method returning Call it gives
// an adapter (AliveMonitorProxy, the app's CallAdapter) that delivers the call's callbacks on the
// callback executor; with no executor the call is returned as it is.
package com.bytedance.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import com.ss.alive.monitor.AliveMonitorProxy;

public final class ExecutorCallAdapter extends CallAdapterFactory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapter(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter createCallAdapter(Type returnType, Annotation[] annotations) {
        if (Utils.getRawType(returnType) != Call.class) {
            return null;
        }
        AliveMonitorProxy adapter = new AliveMonitorProxy();
        adapter.delegate = returnType instanceof ParameterizedType
                ? ((ParameterizedType) returnType).getActualTypeArguments()[0] : Object.class;
        adapter.cache = callbackExecutor;
        return adapter;
    }
}
