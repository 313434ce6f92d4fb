// Stand-in for the crash SDK's (npth) log and small helpers: its log lines go to the platform log
// under the tag "npth"; isNetworkAvailable asks the platform's connectivity service.
package com.bytedance.crash.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.bytedance.crash.CrashContext;

import java.io.Closeable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashLog {
    private static final String TAG = "npth";

    private CrashLog() {
    }

    /** The directory name under parent, created if missing. */
    public static java.io.File childDir(java.io.File parent, String name) {
        java.io.File dir = new java.io.File(parent, name);
        dir.mkdirs();
        return dir;
    }

    public static boolean isEmpty(JSONObject json) {
        return isEmptyJson(json);
    }

    public static void logThrowable(Throwable throwable) {
        error(throwable);
    }

    public static void printThrowable(Throwable throwable) {
        error(throwable);
    }

    public static boolean isEmptyJson(JSONObject json) {
        return json == null || json.length() == 0;
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    public static void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putString(String key, String value, JSONObject json) {
        putString(json, key, value);
    }

    public static boolean isNetworkAvailable() {
        Context context = CrashContext.getInstance().context;
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable t) {
            return false;
        }
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void logTagged(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void tagInfo(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String tag, String message) {
        Log.w(TAG, tag + message);
    }

    /** Puts key and value into json and gives json back, so puts can be chained. */
    public static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static void appendToJson(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void logError(Object what) {
        Log.e(TAG, String.valueOf(what));
    }

    /** Writes text to file (replacing it); a failure is logged. */
    public static void writeText(java.io.File file, String text) {
        try {
            FileUtils2.writeFile(file, text, false);
        } catch (java.io.IOException e) {
            Log.w(TAG, "writeText " + file, e);
        }
    }
}
