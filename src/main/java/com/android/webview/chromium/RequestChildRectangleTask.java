/*
 * Freezes the arguments of requestChildRectangleOnScreen, meaning the child view, target rectangle
 * and immediate flag, so the request can run later through Callable.call. The WebViewChromium's
 * boolean answer is boxed into a Boolean.
 */
package com.android.webview.chromium;

import android.graphics.Rect;
import android.view.View;

import java.util.concurrent.Callable;

public final class RequestChildRectangleTask implements Callable {
  public final View child;
  
  public final Rect rect;
  
  public final boolean immediate;
  
  public final WebViewChromium webView;
  
  /**
   * The constructor takes the WebView first, but the fields are forwarded in the order child,
   * rect, immediate, which is the order requestChildRectangleOnScreen expects.
   */
  public RequestChildRectangleTask(WebViewChromium paramWebViewChromium, View paramView, Rect paramRect, boolean paramBoolean) {
    this.child = paramView;
    this.rect = paramRect;
    this.immediate = paramBoolean;
    this.webView = paramWebViewChromium;
  }
  
  /**
   * The Rect passed is the stored object itself, so changes made to it before call runs are seen
   * by the request.
   */
  public final Object call() {
    WebViewChromium webViewChromium = this.webView;
    View view = this.child;
    Rect rect = this.rect;
    boolean bool = this.immediate;
    return Boolean.valueOf(webViewChromium.requestChildRectangleOnScreen(view, rect, bool));
  }
}
