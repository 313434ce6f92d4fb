/*
 * Stores a view and its new visibility value, and passes both to
 * WebViewChromium.onVisibilityChanged when run as a Runnable.
 */
package com.android.webview.chromium;

import android.view.View;

public final class VisibilityChangedTask implements Runnable {
    public final WebViewChromium chromium;
    public final View view;
    public final int visibility;

    /**
     * The visibility int is kept exactly as given.
     */
    public VisibilityChangedTask(WebViewChromium webViewChromium, View view, int i) {
        this.view = view;
        this.visibility = i;
        this.chromium = webViewChromium;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.chromium.onVisibilityChanged(this.view, this.visibility);
    }
}
