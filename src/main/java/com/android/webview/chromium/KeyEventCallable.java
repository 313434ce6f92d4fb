/*
 * Wraps one KeyEvent dispatch as a Callable; when called, it returns
 * WebViewChromium.dispatchKeyEvent's result, autoboxed to Boolean.
 */
package com.android.webview.chromium;

import android.view.KeyEvent;

import java.util.concurrent.Callable;

public final class KeyEventCallable implements Callable {
    public final WebViewChromium chromium;
    public final KeyEvent event;

    public KeyEventCallable(WebViewChromium webViewChromium, KeyEvent keyEvent) {
        this.event = keyEvent;
        this.chromium = webViewChromium;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.chromium.dispatchKeyEvent(this.event);
    }
}
