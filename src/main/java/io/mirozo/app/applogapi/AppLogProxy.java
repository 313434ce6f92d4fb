/*
 * Declares a contract that is initialized with a Context, registers a callback for when device-id
 * data is ready, and requests a device id with a timeout.
 */
package io.mirozo.app.applogapi;

import android.content.Context;

import kotlin.coroutines.Continuation;

public interface AppLogProxy {
    static final IAppLogProxy$Companion Companion = IAppLogProxy$Companion.$$INSTANCE;

    void init(Context context);

    void registerDataObserver(IDidInfoReadyCallback callback);

    /**
     * Takes a Kotlin Continuation and returns Object, which is the shape of a suspending function
     * as seen from Java.
     */
    Object requestDeviceIdWithRetry(long timeoutMillis, Continuation continuation);
}
