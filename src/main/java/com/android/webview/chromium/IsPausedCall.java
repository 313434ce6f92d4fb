/*
 * Wraps WebViewChromium.isPaused in a Callable, boxing the boolean answer into a Boolean so that
 * call can return it.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class IsPausedCall implements Callable {
  public final WebViewChromium webView;
  
  public IsPausedCall(WebViewChromium paramWebViewChromium) {
    this.webView = paramWebViewChromium;
  }
  
  public final Object call() {
    return Boolean.valueOf(this.webView.isPaused());
  }
}
