/*
 * Base predictor listener whose resource-loaded callback does nothing unless overridden.
 */
package com.android.webview.chromium.glue;

import android.webkit.WebView;

public class IPredictorEventListenerSdk {
   public void onResourceLoaded(WebView webView, String mainFramUri) {
   }
}
