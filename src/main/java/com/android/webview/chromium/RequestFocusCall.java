/*
 * Freezes a focus direction and an optional previous-focus rectangle so that
 * WebViewChromium.requestFocus can run later through Callable.call. The boolean it returns is
 * boxed into a Boolean.
 */
package com.android.webview.chromium;

import android.graphics.Rect;

import java.util.concurrent.Callable;

public final class RequestFocusCall implements Callable {
  public final int direction;
  
  public final Rect rect;
  
  public final WebViewChromium webView;
  
  /**
   * The int argument is the direction and the Rect comes second, the same order requestFocus takes
   * them.
   */
  public RequestFocusCall(WebViewChromium paramWebViewChromium, int paramInt, Rect paramRect) {
    this.direction = paramInt;
    this.rect = paramRect;
    this.webView = paramWebViewChromium;
  }
  
  public final Object call() {
    WebViewChromium webViewChromium = this.webView;
    int i = this.direction;
    Rect rect = this.rect;
    return Boolean.valueOf(webViewChromium.requestFocus(i, rect));
  }
}
