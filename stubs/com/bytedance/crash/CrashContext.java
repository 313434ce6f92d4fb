// Stand-in for the crash SDK's (npth) process context: the application context, when the process
// started, and the custom data the app attaches to crash reports. The stand-in uploads nothing.
package com.bytedance.crash;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class CrashContext {
    private static final CrashContext INSTANCE = new CrashContext();

    public volatile Context context;
    public volatile long launchTime = System.currentTimeMillis();
    public final ConcurrentHashMap<String, String> extras = new ConcurrentHashMap<>();
    public volatile boolean nativeReady;
    /** Where crash files go; null until the app sets it, then callers use files/npth. */
    public volatile java.io.File crashDir;

    private CrashContext() {
    }

    public static CrashContext getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        if (INSTANCE.context == null) {
            INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
