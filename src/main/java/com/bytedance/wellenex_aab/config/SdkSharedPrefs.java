/*
 * Persists one flag, whether a WebView has been created, in private SharedPreferences through a
 * lazily created singleton.
 */
package com.bytedance.wellenex_aab.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.wellenex_aab.TTWebContext;

public class SdkSharedPrefs {
    private static final String SP_NAME = "WebViewBytedancePrefs";
    private static final String HAS_CREATE_WEBVIEW = "HasCreateWebView";
    private boolean mHasCreateWebView;
    private SharedPreferences mConfig = null;
    private static volatile SdkSharedPrefs sInstance;
    private SdkSharedPrefs() {
        mConfig = TTWebContext.getInstance().getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
    public static SdkSharedPrefs getInstance() {
        if (sInstance == null) {
            synchronized (SdkSharedPrefs.class) {
                if (sInstance == null) {
                    sInstance = new SdkSharedPrefs();
                }
            }
        }
        return sInstance;
    }

    public boolean getHasCreateWebView() {
        // Re-reads the stored value on each call and caches it in mHasCreateWebView for
        // saveHasCreateWebView.
        mHasCreateWebView = mConfig.getBoolean(HAS_CREATE_WEBVIEW, false);
        return mHasCreateWebView;
    }

    public void saveHasCreateWebView() {
        // Uses the cached field, so a write happens whenever the field is false, including before
        // any getHasCreateWebView call. After one save, later calls on this instance do nothing.
        if(!mHasCreateWebView){
            mHasCreateWebView = true;
            mConfig.edit().putBoolean(HAS_CREATE_WEBVIEW, true).apply();
        }
    }
}
