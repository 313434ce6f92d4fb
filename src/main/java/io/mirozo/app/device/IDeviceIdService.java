/*
 * Contract for obtaining a device id: two methods take a Continuation and return Object, next to a
 * synchronous getDeviceId and registerDidInfoUpdateCallback, which takes a two-argument callback.
 */
package io.mirozo.app.device;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public interface IDeviceIdService {
    public static final IDeviceIdService$Companion Companion = IDeviceIdService$Companion.$$INSTANCE;

    Object requestDeviceIdWithRetry(long retryDelayMs, Continuation continuation);

    Object requestFallbackDidFromServer(List urls, String appId, String installId, String channel, String version, Map params, Continuation continuation);

    String getDeviceId();

    void registerDidInfoUpdateCallback(Function2 callback);
}
