/*
 * Captures a WebViewChromium and a MotionEvent so that onHoverEvent can run later through
 * Callable.call. The result comes back unchanged as an Object.
 */
package com.android.webview.chromium;

import android.view.MotionEvent;

import java.util.concurrent.Callable;

public final class HoverEventCall implements Callable {
  public final MotionEvent event;
  public final WebViewChromium webView;
  
  public HoverEventCall(WebViewChromium paramWebViewChromium, MotionEvent paramMotionEvent) {
    this.event = paramMotionEvent;
    this.webView = paramWebViewChromium;
  }
  
  public final Object call() {
    return this.webView.onHoverEvent(this.event);
  }
}
