/*
 * Forwards log messages to an IAppLog callback once one is registered, buffering them in a
 * thread-safe queue until then. setLogCallback installs the callback, builds the tag from the
 * process name, flips the flag, and then drains the queue.
 */
package com.bytedance.wellenex_aab.utils;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

public class LogManager {

    private static IAppLog mAppLogCallBack;
    private static ConcurrentLinkedQueue<String> mLogCache = new ConcurrentLinkedQueue<>();
    /**
     * Set only after mAppLogCallBack and sTag are assigned. Until then, d, e and i queue their
     * messages.
     */
    private static boolean hasSetLogCallBack = false;
    private static String sTag;

    public static void d(String message) {
        if (hasSetLogCallBack) {
            mAppLogCallBack.onLogDebug(sTag, message);
        } else {
            mLogCache.add(message);
        }
    }

    public static void e(String message) {
        if (hasSetLogCallBack) {
            mAppLogCallBack.onLogError(sTag, message);
        } else {
            mLogCache.add(message);
        }
    }

    public static void e(String message, Throwable e) {
        e(message + " " + Log.getStackTraceString(e));
    }

    public static String getTag() {
        return sTag;
    }

    public static void i(String message) {
        if (hasSetLogCallBack) {
            mAppLogCallBack.onLogInfo(sTag, message);
        } else {
            mLogCache.add(message);
        }
    }

    /**
     * Every buffered message is forwarded as an error, whatever level it was logged at, because
     * the queue keeps only the text.
     */
    private static void pollLogCache() {
        while (!mLogCache.isEmpty()) {
            String mes = mLogCache.poll();
            mAppLogCallBack.onLogError(sTag, mes);
        }
    }

    public static void setLogCallback(Context context, IAppLog cb) {
        if (cb == null) {
            // A null callback is rejected outright rather than leaving logging in the buffering
            // state.
            throw new RuntimeException("Calling TTWebSdk.setLogCallback(), logCallback shouldn't be null.");
        }
        LogManager.mAppLogCallBack = cb;
        // In the main process this gives "[TT_WEB_main]". When getNameTag returns null, the tag
        // becomes "[TT_WEB_null]".
        sTag = "[TT_WEB_" + ProcessUtils.getNameTag(context) + "]";
        LogManager.hasSetLogCallBack = true;
        pollLogCache();
    }
}
