package com.android.webview.chromium.glue;

/**
 * Callback of SdkToGlueImpl.requestDiskCache; SdkClassNameMap matches its methods by name against
 * the SDK's class of the same role.
 */
public interface ISdkToGlue$RequestDiskCacheCallback {
    void onReadFinish(String url, byte[] data);
}
