// Stand-in for an R8-merged helper of the crash SDK (npth): u(text) is the MD5 of a text in hex,
// A(json) tells an empty object, a(json, pairs) puts pairs in it, D() tells whether an upload can
// go, w() names the process, J/y/z log, l(file) deletes a file tree, e(closeable) closes quietly,
// F(json, key, array) puts an array, H(file) reads a file's text (null if unreadable), f(target, source)
// copies source's keys into target.
package com.bytedance.crash.util;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;

public final class e {
    private e() {
    }

    public static String u(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : digest) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception ex) {
            return "";
        }
    }

    /** Whether an upload can go now: the network is up. */
    public static boolean D() {
        return CrashLog.isNetworkAvailable();
    }

    /** Puts the key and value pairs of keyValues (key, value, key, value ...) into json. */
    public static void a(JSONObject json, Object[] keyValues) {
        for (int k = 0; k + 1 < keyValues.length; k += 2) {
            CrashLog.put(json, String.valueOf(keyValues[k]), keyValues[k + 1]);
        }
    }

    /** The name of the current process. */
    public static String w() {
        return android.app.Application.getProcessName();
    }

    public static boolean A(JSONObject json) {
        return json == null || json.length() == 0;
    }

    public static void J(String message) {
        Log.w("npth", message);
    }

    public static void y(String message) {
        Log.d("npth", message);
    }

    public static void z(String tag, String message) {
        Log.i("npth", tag + message);
    }

    public static void l(File file) {
        FileUtils2.deleteFile(file);
    }

    public static void e(Closeable closeable) {
        CrashLog.closeQuietly(closeable);
    }

    public static void F(JSONObject json, String key, org.json.JSONArray array) {
        try {
            json.put(key, array);
        } catch (org.json.JSONException ignored) {
        }
    }

    public static String H(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public static void f(JSONObject target, JSONObject source) {
        java.util.Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }
}
