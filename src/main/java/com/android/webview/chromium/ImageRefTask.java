/*
 * Holds a Message for WebViewChromium.requestImageRef and makes that request only when the task
 * runs.
 */
package com.android.webview.chromium;

import android.os.Message;

public final class ImageRefTask implements Runnable {
    public final WebViewChromium chromium;
    public final Message message;

    public ImageRefTask(WebViewChromium webViewChromium, Message message) {
        this.message = message;
        this.chromium = webViewChromium;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The same Message given to the constructor is passed on.
        this.chromium.requestImageRef(this.message);
    }
}
