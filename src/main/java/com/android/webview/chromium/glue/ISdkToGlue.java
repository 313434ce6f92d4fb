package com.android.webview.chromium.glue;

/**
 * The calls the SDK makes into the glue; SdkToGlueImpl implements them, and the SDK reaches it
 * through SdkToGlueProxy.
 */
public interface ISdkToGlue {
}
