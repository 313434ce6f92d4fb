/*
 * Captures a WebViewChromium and a MotionEvent so that onGenericMotionEvent can run later through
 * Callable.call. The stored event object itself is passed, not a copy made here.
 */
package com.android.webview.chromium;

import android.view.MotionEvent;

import java.util.concurrent.Callable;

public final class GenericMotionEventCall implements Callable {
  public final MotionEvent event;
  
  public final WebViewChromium webView;
  
  public GenericMotionEventCall(WebViewChromium paramWebViewChromium, MotionEvent paramMotionEvent) {
    this.event = paramMotionEvent;
    this.webView = paramWebViewChromium;
  }
  
  public final Object call() {
    return this.webView.onGenericMotionEvent(this.event);
  }
}
