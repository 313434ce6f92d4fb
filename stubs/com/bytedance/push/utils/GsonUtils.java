// Stand-in for the push SDK's JSON helper: writes an object as JSON with Gson.
package com.bytedance.push.utils;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
