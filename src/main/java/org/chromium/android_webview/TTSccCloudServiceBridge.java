/*
 * Asks the SDK proxy whether a URL matches its high-risk blocklist and returns the answer.
 */
package org.chromium.android_webview;

import wellenex.WebViewSdkProxy;

public final class TTSccCloudServiceBridge {
    public static boolean matchHighRiskBlocklist(String url) {
        return WebViewSdkProxy.matchHighRiskBlocklist(url);
    }
}
