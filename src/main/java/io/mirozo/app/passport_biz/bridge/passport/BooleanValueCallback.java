/*
 * Receives a WebView callback value, casts it to Boolean and forwards it to
 * logAndDispatchWebviewCookies$lambda$5 on LoginSuccessHandler$handle$1$2.
 */
package io.mirozo.app.passport_biz.bridge.passport;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        LoginSuccessHandler$handle$1$2.logAndDispatchWebviewCookies$lambda$5((Boolean) obj);
    }
}
