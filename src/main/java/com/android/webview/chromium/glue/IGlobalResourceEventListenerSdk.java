/*
 * Base listener for resource load outcomes. Both callbacks do nothing, so a subclass overrides
 * only the outcome it needs.
 */
package com.android.webview.chromium.glue;

import java.util.Map;

public class IGlobalResourceEventListenerSdk {
    public void onResourceLoadedFailure(String url, int type, int errorCode, int statusCode, String errorMessage) {
    }

    public void onResourceLoadedSuccess(String url, int statusCode, Map headers, byte[] data) {
    }
}
