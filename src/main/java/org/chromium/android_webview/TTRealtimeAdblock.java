/*
 * Forwards a URL to the SDK proxy to request realtime ad-block rules for it.
 */
package org.chromium.android_webview;

import wellenex.WebViewSdkProxy;

public final class TTRealtimeAdblock {
    public static void requestRealtimeAdblockRules(String url) {
        WebViewSdkProxy.requestRealtimeAdblockRules(url);
    }
}
