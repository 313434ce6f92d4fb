/*
 * Gives the Chromium view layer access to the hosting view's superclass behavior. Most calls are
 * forwarded to webView.privateAccess with their arguments unchanged. Two callbacks are handled
 * here instead: key-up reports the event as unhandled, and scroll-change notifications are
 * ignored.
 */
package com.android.webview.chromium;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.chromium.android_webview.InternalAccessDelegate;

public final class WebViewViewDelegate implements InternalAccessDelegate {
    public final WebViewChromium webView;

    public WebViewViewDelegate(WebViewChromium webView) {
        this.webView = webView;
    }

    @Override
    public boolean super_onKeyUp(int keyCode, KeyEvent event) {
        // Key-up never reaches the superclass; returning false reports the event as not consumed.
        return false;
    }

    @Override
    public void super_scrollTo(int x, int y) {
        this.webView.privateAccess.super_scrollTo(x, y);
    }

    @Override
    public boolean super_dispatchKeyEvent(KeyEvent event) {
        return this.webView.privateAccess.super_dispatchKeyEvent(event);
    }

    @Override
    public boolean super_onGenericMotionEvent(MotionEvent event) {
        return this.webView.privateAccess.super_onGenericMotionEvent(event);
    }

    @Override
    public int super_getScrollBarStyle() {
        return this.webView.privateAccess.super_getScrollBarStyle();
    }

    @Override
    public void super_startActivityForResult(int requestCode, Intent intent) {
        // privateAccess takes the intent before the request code, so the two arguments are swapped
        // here.
        this.webView.privateAccess.super_startActivityForResult(intent, requestCode);
    }

    @Override
    public void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, boolean touchEvent) {
        // privateAccess.overScrollBy takes two more ints than this interface supplies. Both are
        // passed as 0, between the scroll range and the touch flag.
        this.webView.privateAccess.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 0, 0, touchEvent);
    }

    @Override
    public void setMeasuredDimension(int width, int height) {
        this.webView.privateAccess.setMeasuredDimension(width, height);
    }

    /**
     * Scroll changes reported through this delegate are dropped, and nothing is forwarded to
     * privateAccess.
     */
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
