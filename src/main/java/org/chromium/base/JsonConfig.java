/*
 * Holds numeric feature ids and passes JSON configuration, the BOE lists and flag, and the load-so
 * version to TT_N. A JSON config given before setReady is stored in pendingJson. setReady then
 * applies it through setJsonObject. After that point, each config is applied at once and is
 * followed by the current load-so version code.
 */
package org.chromium.base;

import TT_J.TT_N;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import wellenex.WebViewSdkProxy;

public class JsonConfig {
    public static final int DISABLE_WEB_CONTENTS_DEBUGGING = 15;
    public static final int ENABLE_CLAMP_JVM_HEAP = 6;
    public static final int ENABLE_MEDIA_TTMP = 8;
    public static final int ENABLE_RENDER_IN_BROWSER = 3;
    public static final int ENABLE_RENDER_PROCESS = 1;
    public static final int ENABLE_SAFE_BROWSING = 12;
    public static final int ENABLE_SELECT_MENU = 4;
    public static final int ENABLE_UNMAP_WEBVIEW_RESERVED = 7;
    public static final int ENABLE_WARMUP = 2;
    public static final int ENABLE_WARMUP_RENDERPROCESSHOST = 5;
    private static final String TAG = "JsonConfig";
    private static final AtomicBoolean isReady = new AtomicBoolean(false);
    private static JSONObject pendingJson;

    private JsonConfig() {}

    private static void applyJsonConfig(JSONObject json) {
        try {
            // Any failure while serializing or passing on the config is caught and dropped, so
            // callers never see it.
            TT_N.VO(7, json.toString());
        } catch (Exception e) {
            String.valueOf(e);
        }
    }

    public static boolean getBooleanByKey(String key, Boolean defaultValue) {
        return TT_N.ZOZ(0, key, defaultValue);
    }

    public static String getLoadSoVersionCode() {
        return WebViewSdkProxy.getLoadSoVersionCode();
    }

    /**
     * The current process name is looked up with a null Context before the feature is queried.
     */
    public static boolean getProcessFeature(int feature, boolean defaultValue) {
        return WebViewSdkProxy.getProcessFeature(
                WebViewSdkProxy.getCurProcessName((Context) null), feature, defaultValue);
    }

    public static boolean isReady() {
        return isReady.get();
    }

    public static void setBoeBlockList(String blockList, String allowList) {
        TT_N.VOO(6, blockList, allowList);
    }

    public static void setBoeEnabled(Boolean enabled) {
        TT_N.VZ(6, enabled.booleanValue());
    }

    public static void setJsonObject(JSONObject json) {
        synchronized (JsonConfig.class) {
            // A null or empty object is ignored and never replaces a config that is already
            // pending.
            if (json != null && json.length() != 0) {
                if (isReady.get()) {
                    applyJsonConfig(json);
                    setLoadsoVersion(getLoadSoVersionCode());
                } else {
                    // Only the most recent early config is kept; an earlier pending one is
                    // overwritten.
                    pendingJson = json;
                }
            }
        }
    }

    public static void setLoadsoVersion(String version) {
        TT_N.VO(8, version);
    }

    public static void setReady() {
        synchronized (JsonConfig.class) {
            isReady.set(true);
            // This re-enters the class monitor, which Java allows for the same thread; a null
            // pendingJson does nothing here.
            setJsonObject(pendingJson);
            // Clearing the field after it is applied lets the stored object be released.
            pendingJson = null;
        }
    }
}
