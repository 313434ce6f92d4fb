/*
 * Holds a Message for WebViewChromium.requestFocusNodeHref and makes that request only when the
 * task is run.
 */
package com.android.webview.chromium;

import android.os.Message;

public final class FocusNodeHrefTask implements Runnable {
    public final WebViewChromium chromium;
    public final Message message;

    public FocusNodeHrefTask(WebViewChromium webViewChromium, Message message) {
        this.message = message;
        this.chromium = webViewChromium;
    }

    /**
     * The same Message object is passed on.
     */
    @Override // java.lang.Runnable
    public final void run() {
        this.chromium.requestFocusNodeHref(this.message);
    }
}
