package org.chromium.base;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.preference.PreferenceManager;

/**
 * Stand-in for Chromium's org.chromium.base.ContextUtils, part of the bundled WebView engine that is
 * not shipped here. Holds the application context (the process's Application unless one is set)
 * and the helpers the engine glue calls on it.
 */
public final class ContextUtils {
    private static Context sApplicationContext;

    private ContextUtils() {}

    public static void initApplicationContext(Context context) {
        sApplicationContext = context;
    }

    public static Context getApplicationContext() {
        if (sApplicationContext == null) {
            sApplicationContext = ActivityThread.currentApplication();
        }
        return sApplicationContext;
    }

    public static SharedPreferences getAppSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    public static Intent registerProtectedBroadcastReceiver(
            Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }

    public static boolean isSdkSandboxProcess() {
        return Build.VERSION.SDK_INT >= 33 && Process.isSdkSandbox();
    }

    /** The Activity that the context is or wraps, or null. */
    public static Activity activityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
