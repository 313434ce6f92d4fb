// Stand-in for an R8-merged helper of the crash SDK: f() puts the
// report header's fields on an upload URL as query parameters, c() makes an alog upload URL. o() makes the SDK's own monitor;
// a is the source of the ids its monitors report with.
package com.bytedance.crash.monitor;

import android.content.Context;
import android.net.Uri;

import java.util.Iterator;

import org.json.JSONObject;

import monitoring.MonitorSettings;

public final class m {
    /** The source of the ids the SDK's monitors report with; set when the app hands it in. */
    public static volatile h_2 a;

    private m() {
    }

    /** Makes the SDK's own monitor for an aid and its version codes. */
    public static j o(Context context, String aid, long versionCode, long updateVersionCode, MonitorSettings settings) {
        return new j(context, aid, versionCode, updateVersionCode, settings);
    }

    /** The alog upload URL of an aid and device under a base URL. */
    public static String c(String baseUrl, int aid, String deviceId, String appVersion, String updateVersionCode) {
        return Uri.parse(baseUrl == null ? "" : baseUrl).buildUpon()
                .appendQueryParameter("aid", String.valueOf(aid))
                .appendQueryParameter("device_id", deviceId)
                .appendQueryParameter("app_version", appVersion)
                .appendQueryParameter("update_version_code", updateVersionCode)
                .build().toString();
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
