/*
 * Loads the SO_NAME native library into the calling process after setting SdkToGlueImpl's i18n
 * flag, the same flag that preInit sets before a provider is created.
 */
package com.bytedance.wellenex_aab.load;

import android.content.Context;

import com.android.webview.chromium.SdkToGlueImpl;

public class RenderProcessLoader {
    private static final String SO_NAME = "Awebviewbytedance";

    public static void load(Context context) {
        SdkToGlueImpl.setIsUseInI18n();
        System.loadLibrary(SO_NAME);
    }
}
