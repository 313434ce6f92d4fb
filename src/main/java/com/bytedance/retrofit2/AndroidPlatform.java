/*
 * Supplies the Android answers to the platform hooks. Callbacks run through a main-thread
 * executor, the single default call adapter wraps that executor, and default interface methods are
 * detected only from Android N on.
 */
package com.bytedance.retrofit2;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class AndroidPlatform extends Platform {
    @Override
    public final List defaultCallAdapterFactories(Executor executor) {
        // A null executor fails with AssertionError here, whereas the base Platform still builds
        // an adapter without one.
        if (executor != null) {
            return Collections.singletonList(new ExecutorCallAdapter(executor));
        }
        throw new AssertionError();
    }

    @Override
    public final Executor defaultCallbackExecutor() {
        return new MainThreadExecutor();
    }

    @Override
    public final void prepareDefaults() {
        List list = Collections.EMPTY_LIST;
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        // Method.isDefault does not exist below API 24, so older devices are simply told that no
        // method is a default method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        return method.isDefault();
    }
}
