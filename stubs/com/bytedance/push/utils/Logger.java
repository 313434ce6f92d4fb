// Stand-in for the push SDK's static log facade: forwards to the ILogger the app installs
// (push.log.BdPushLogger, set by NotificationInitializer), else to android.util.Log.
package com.bytedance.push.utils;

import android.util.Log;

import com.bytedance.push.log.ILogger;

public final class Logger {
    private static volatile ILogger logger;

    private Logger() {
    }

    public static void setLogger(ILogger l) {
        logger = l;
    }

    public static boolean debug() {
        ILogger l = logger;
        return l != null && l.debug();
    }

    public static void v(String tag, String msg) {
        ILogger l = logger;
        if (l != null) l.v(tag, msg); else Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        ILogger l = logger;
        if (l != null) l.d(msg); else Log.d("BDPush", String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        ILogger l = logger;
        if (l != null) l.d(tag, msg); else Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        ILogger l = logger;
        if (l != null) l.i(msg); else Log.i("BDPush", String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        ILogger l = logger;
        if (l != null) l.i(tag, msg); else Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        ILogger l = logger;
        if (l != null) l.w(tag, msg); else Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        ILogger l = logger;
        if (l != null) l.e(msg); else Log.e("BDPush", String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        ILogger l = logger;
        if (l != null) l.e(tag, msg); else Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable throwable) {
        ILogger l = logger;
        if (l != null) l.e(tag, msg, throwable); else Log.e(tag, String.valueOf(msg), throwable);
    }
}
