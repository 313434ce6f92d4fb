/*
 * Decides once, when the class loads, which platform supplies the call-adapter defaults, the
 * callback executor and default-method detection. The plain base serves non-Android runtimes and
 * has no callback executor.
 */
package com.bytedance.retrofit2;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;

public class Platform {
    public static final Platform PLATFORM;
    public static final boolean RETROFIT_PRESENT;

    static {
        Platform platform;
        try {
            // Whether android.os.Build can be loaded is the Android test; if it cannot, the plain
            // base is used.
            Class.forName("android.os.Build");
            platform = new AndroidPlatform();
        } catch (ClassNotFoundException unused) {
            platform = new Platform();
        }
        PLATFORM = platform;
        // Computed after PLATFORM by really constructing a Retrofit.Builder.
        RETROFIT_PRESENT = canCreateRetrofitBuilder();
    }

    public List defaultCallAdapterFactories(Executor executor) {
        if (executor != null) {
            return Collections.singletonList(new ExecutorCallAdapter(executor));
        }
        // With no callback executor, the adapter returns each call unwrapped.
        return Collections.singletonList(new ExecutorCallAdapter(null));
    }

    public Executor defaultCallbackExecutor() {
        return null;
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    public void prepareDefaults() {
        List list = Collections.EMPTY_LIST;
    }

    /* Checks whether the square Retrofit library is on the classpath. */
    public static boolean canCreateRetrofitBuilder() {
        // A missing Retrofit class shows up as NoClassDefFoundError when the builder is created,
        // not when this class loads, so catching it gives false.
        try {
            new Retrofit.Builder();
            return true;
        } catch (NoClassDefFoundError unused) {
            return false;
        }
    }
}
