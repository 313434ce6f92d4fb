/*
 * Lazily creates one shared SdkToGlueImpl using double-checked locking. The volatile field makes
 * threads that skip the lock see a fully constructed instance.
 */
package com.bytedance.wellenex_aab.glue;

import com.android.webview.chromium.SdkToGlueImpl;

public class SdkToGlueProxy {
    private static volatile SdkToGlueImpl sInstance;

    public static SdkToGlueImpl getInstance() {
        if (sInstance == null) {
            synchronized (SdkToGlueProxy.class) {
                if (sInstance == null) {
                    sInstance = new SdkToGlueImpl();
                }
            }
        }
        return sInstance;
    }
}
