/*
 * Builds a HashMap once, at class initialization, from ReflectUtil.findMatchingMethods called with
 * the glue disk-cache callback interface and a class name string.
 */
package com.android.webview.chromium;

import com.android.webview.chromium.glue.ISdkToGlue$RequestDiskCacheCallback;

import java.util.HashMap;

import wellenex.ReflectUtil;

public abstract class SdkClassNameMap {
    public static final HashMap classNameMap = ReflectUtil.findMatchingMethods(ISdkToGlue$RequestDiskCacheCallback.class, 
            "com.bytedance.lynx.webview.glue.sdk113.ISdkToGlueSdk113$RequestDiskCacheCallback");
}
