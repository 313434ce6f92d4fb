/*
 * Wraps one MotionEvent as a Callable; when called, it returns whether
 * WebViewChromium.onTouchEvent handled it.
 */
package com.android.webview.chromium;

import android.view.MotionEvent;

import java.util.concurrent.Callable;

public final class TouchEventCallable implements Callable {
    public final WebViewChromium chromium;
    public final MotionEvent event;

    public TouchEventCallable(WebViewChromium webViewChromium, MotionEvent motionEvent) {
        this.event = motionEvent;
        this.chromium = webViewChromium;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Boxed explicitly because call must return an Object.
        return Boolean.valueOf(this.chromium.onTouchEvent(this.event));
    }
}
