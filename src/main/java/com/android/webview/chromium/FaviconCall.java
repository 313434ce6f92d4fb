/*
 * Holds a WebViewChromium so that its getFavicon can be invoked later through Callable.call,
 * returning the result unchanged.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class FaviconCall implements Callable {
  public final WebViewChromium webView;
  
  public FaviconCall(WebViewChromium paramWebViewChromium) {
    this.webView = paramWebViewChromium;
  }
  
  public final Object call() {
    return this.webView.getFavicon();
  }
}
