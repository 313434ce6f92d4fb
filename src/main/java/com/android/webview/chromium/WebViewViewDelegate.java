package com.android.webview.chromium;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.chromium.android_webview.B;

public final class WebViewViewDelegate implements B {
    public final WebViewChromium webView;

    public WebViewViewDelegate(WebViewChromium webView) {
        this.webView = webView;
    }

    /**
     * Always reports the key as not handled.
     */
    @Override
    public boolean a(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void b(int x, int y) {
        this.webView.b_2.super_scrollTo(x, y);
    }

    @Override
    public boolean a(KeyEvent event) {
        return this.webView.b_2.super_dispatchKeyEvent(event);
    }

    @Override
    public boolean a(MotionEvent event) {
        return this.webView.b_2.super_onGenericMotionEvent(event);
    }

    @Override
    public int a() {
        return this.webView.b_2.super_getScrollBarStyle();
    }

    /**
     * The parameter order is swapped here: requestCode comes first in this interface, but the
     * intent comes first in the call.
     */
    @Override
    public void a(int requestCode, Intent intent) {
        this.webView.b_2.super_startActivityForResult(intent, requestCode);
    }

    /**
     * Passes 0 for both maximum over-scroll distances, so the over-scroll never goes past the
     * given ranges.
     */
    @Override
    public void a(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, boolean touchEvent) {
        this.webView.b_2.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 0, 0, touchEvent);
    }

    @Override
    public void a(int width, int height) {
        this.webView.b_2.setMeasuredDimension(width, height);
    }

    /**
     * Scroll changes are ignored.
     */
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
