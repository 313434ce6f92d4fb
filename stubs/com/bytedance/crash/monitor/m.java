// Stand-in for an R8-merged helper of the crash SDK: l() is the null check Kotlin puts after a
// platform call (Intrinsics.checkNotNullExpressionValue under its merged name). f() puts the
// report header's fields on an upload URL as query parameters.
package com.bytedance.crash.monitor;

import android.net.Uri;

import java.util.Iterator;

import org.json.JSONObject;

public final class m {
    private m() {
    }

    public static void l(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static String f(String url, JSONObject header) {
        Uri.Builder builder = Uri.parse(url == null ? "" : url).buildUpon();
        if (header != null) {
            for (Iterator<String> keys = header.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = header.opt(key);
                if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        return builder.build().toString();
    }
}
