// Stand-in for the AppLog SDK's shared logger: writes tagged lines to the device log (logcat).
package com.bytedance.applog.log;

import android.util.Log;

import java.util.List;

public final class LoggerImpl {
    private static final LoggerImpl GLOBAL = new LoggerImpl();

    public static LoggerImpl global() {
        return GLOBAL;
    }

    public void info(List<String> tags, String message) {
        Log.i("AppLog", tags + " " + message);
    }

    public void error(List<String> tags, String message, Throwable throwable) {
        Log.e("AppLog", tags + " " + message, throwable);
    }
}
