// Stand-in for TTNet, the HTTP stack over the Cronet kernel (com.bytedance, not served by any
// registry). The app's own requests go through OkHttp; the stand-in only keeps what the app hands
// it at start (dependencies, hooks, proxy) and reports itself initialized. No kernel is loaded and
// nothing is sent anywhere.
package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import nethooks.MonitorHook;
import nethooks.ParamsProvider;

public final class TTNetInit {
    private static volatile String proxy;
    private static volatile Object melveRenDepend;
    private static volatile Object cronetDepend;
    private static volatile ParamsProvider<?> paramsProvider;
    private static volatile MonitorHook<?> monitorHook;
    private static volatile Context context;
    private static volatile boolean initialized;
    private static volatile boolean kernelPreInited;

    private TTNetInit() {
    }

    public static void setProxy(String value) {
        proxy = value;
    }

    public static String getProxy() {
        return proxy;
    }

    public static Object getMelveRenDepend() {
        return melveRenDepend;
    }

    public static void setMelveRenDepend(Object depend) {
        melveRenDepend = depend;
    }

    /** The app-info adapter the app registered with Cronet (MelveRenAppInfo), or null. */
    public static org.slf4j.helpers.i getCronetProvider() {
        return org.chromium.CronetAppProviderManager.inst().getAdapter();
    }

    public static void setCronetDepend(Object depend) {
        cronetDepend = depend;
    }

    public static void tryInitMelveRen(Context ctx, Application application, ParamsProvider<?> params,
                                       MonitorHook<?> monitor, Object extra, boolean mainProcess, boolean enableCronet) {
        context = ctx;
        paramsProvider = params;
        monitorHook = monitor;
        initialized = true;
        if (params != null) {
            params.onTryInit();
        }
        Log.i("TTNetInit", "initialized (stand-in), proxy=" + proxy);
    }

    public static void preInitCronetKernel() {
        kernelPreInited = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static ParamsProvider<?> getParamsProvider() {
        return paramsProvider;
    }

    public static MonitorHook<?> getMonitorHook() {
        return monitorHook;
    }
}
