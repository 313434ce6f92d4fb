/*
 * Handles every method call on a proxy made by Retrofit2.create. Object methods run on this
 * handler, default interface methods are refused, and every other method resolves to a
 * ServiceMethod that is parsed once and cached in Retrofit2. The arguments become an Invocation2,
 * which the call adapter turns into a Call. Kinds 0 and 1 enqueue that Call and bridge it to the
 * coroutine; any other kind returns the Call itself.
 */
package com.bytedance.retrofit2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import callback.AwaitResponseCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Dispatchers;
import app.network.CallbackConfig;
import app.exitinfo.DispatchTask;

public final class ServiceMethodHandler implements InvocationHandler {
    public final Retrofit2 retrofit;
    public final Platform platform;
    /**
     * A shared empty array, used when the proxy passes null for a method without parameters.
     */
    public final Object[] noArgs;

    public ServiceMethodHandler(Retrofit2 retrofit, Class service) {
        this.retrofit = retrofit;
        this.platform = Platform.PLATFORM;
        this.noArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        Platform platform2 = this.platform;
        if (method.getDeclaringClass() == Object.class) {
            // equals, hashCode and toString run against this handler instance, not against the
            // proxy.
            return method.invoke(this, args);
        }
        if (platform2.isDefaultMethod(method)) {
            throw new UnsupportedOperationException();
        }
        Retrofit2 retrofit2 = this.retrofit;
        ServiceMethod serviceMethod = (ServiceMethod) retrofit2.serviceMethodCache.get(method);
        if (serviceMethod != null) {
            // A cache hit gives the cached request factory a fresh DispatcherHolder(true); a first
            // parse passes DispatcherHolder(false) instead.
            serviceMethod.requestFactory.dispatcherHolder = new DispatcherHolder(true);
        } else {
            // Double-checked: the second get inside the lock stops two threads that both missed
            // from parsing the same method twice.
            synchronized (retrofit2.serviceMethodCache) {
                serviceMethod = (ServiceMethod) retrofit2.serviceMethodCache.get(method);
                if (serviceMethod == null) {
                    serviceMethod = ServiceMethod.parseAnnotations(retrofit2, method, new DispatcherHolder(false));
                    retrofit2.serviceMethodCache.put(method, serviceMethod);
                }
            }
        }
        // java.lang.reflect.Proxy passes null for methods that have no parameters.
        if (args == null) {
            args = this.noArgs;
        }
        Invocation2 invocation = new Invocation2(serviceMethod.requestFactory, args);
        int kind = serviceMethod.kind;
        if (kind == 0) {
            // Suspend function returning the body: the continuation is the last argument.
            Call call = serviceMethod.callAdapter.adapt(invocation);
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                // Wraps the intercepted continuation so the coroutine can be cancelled;
                // initCancellability runs before the cancellation handler is registered.
                CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
                cancellable.initCancellability();
                cancellable.invokeOnCancellation(cause -> cancelCall(call));
                call.enqueue(new CallbackConfig(cancellable, 3));
                // Returns COROUTINE_SUSPENDED while the call is pending, or the value directly if
                // the callback has already resumed the continuation.
                return cancellable.getResult();
            } catch (Exception e) {
                // A failure during setup is delivered to the continuation later, as a DispatchTask
                // on the Default dispatcher, and the method reports suspension so the caller still
                // waits for it.
                Dispatchers.getDefault().dispatch(continuation.getContext(), new DispatchTask(18, continuation, e));
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        if (kind != 1) {
            // Methods that are not suspend functions return the adapted Call itself.
            return serviceMethod.callAdapter.adapt(invocation);
        }
        // Suspend function returning the whole response.
        Call call = serviceMethod.callAdapter.adapt(invocation);
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();
            cancellable.invokeOnCancellation(cause -> cancelCall(call));
            // The same bridge as kind 0, but with AwaitResponseCallback as the callback.
            call.enqueue(new AwaitResponseCallback(cancellable));
            return cancellable.getResult();
        } catch (Exception e) {
            Dispatchers.getDefault().dispatch(continuation.getContext(), new DispatchTask(18, continuation, e));
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }

    // A cancelled coroutine cancels its call.
    private static kotlin.Unit cancelCall(Call call) {
        // Returns Unit so it fits the Kotlin function type that invokeOnCancellation takes.
        call.cancel();
        return kotlin.Unit.INSTANCE;
    }
}
