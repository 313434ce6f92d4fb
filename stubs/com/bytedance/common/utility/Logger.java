// Stand-in for the com.bytedance common utility logger used by its SDKs: a static facade that
// writes through the ILogWritter the app registers (app.log2.LoggerAdapter), else to
// android.util.Log.
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    private static volatile ILogWritter writer;
    private static volatile int level = Log.INFO;

    private Logger() {
    }

    public abstract static class ILogWritter {
        public boolean isLoggable(int level) {
            return level >= Logger.level;
        }

        public void logV(String tag, String msg) {
            Log.v(tag, String.valueOf(msg));
        }

        public void logV(String tag, String msg, Throwable tr) {
            Log.v(tag, String.valueOf(msg), tr);
        }

        public void logD(String tag, String msg) {
            Log.d(tag, String.valueOf(msg));
        }

        public void logD(String tag, String msg, Throwable tr) {
            Log.d(tag, String.valueOf(msg), tr);
        }

        public void logI(String tag, String msg) {
            Log.i(tag, String.valueOf(msg));
        }

        public void logI(String tag, String msg, Throwable tr) {
            Log.i(tag, String.valueOf(msg), tr);
        }

        public void logW(String tag, String msg) {
            Log.w(tag, String.valueOf(msg));
        }

        public void logW(String tag, String msg, Throwable tr) {
            Log.w(tag, String.valueOf(msg), tr);
        }

        public void logE(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }

        public void logE(String tag, String msg, Throwable tr) {
            Log.e(tag, String.valueOf(msg), tr);
        }

        public void logK(String tag, String msg) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    private static final ILogWritter DEFAULT = new ILogWritter() {
    };

    private static ILogWritter w() {
        ILogWritter l = writer;
        return l != null ? l : DEFAULT;
    }

    public static void registerLogHandler(ILogWritter handler) {
        writer = handler;
    }

    public static void setLogLevel(int l) {
        level = l;
    }

    /** Whether debug lines are written. */
    public static boolean debug() {
        return w().isLoggable(Log.DEBUG);
    }

    public static void v(String tag, String msg) {
        if (w().isLoggable(Log.VERBOSE)) w().logV(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (w().isLoggable(Log.DEBUG)) w().logD(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (w().isLoggable(Log.DEBUG)) w().logD(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        if (w().isLoggable(Log.INFO)) w().logI(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (w().isLoggable(Log.WARN)) w().logW(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (w().isLoggable(Log.WARN)) w().logW(tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        if (w().isLoggable(Log.ERROR)) w().logE(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (w().isLoggable(Log.ERROR)) w().logE(tag, msg, tr);
    }
}
