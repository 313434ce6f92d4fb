/*
 * Defers a call to WebViewChromium.onResume into a Runnable, which has no result.
 */
package com.android.webview.chromium;

public final class OnResumeTask implements Runnable {
  public final WebViewChromium webView;
  
  public OnResumeTask(WebViewChromium paramWebViewChromium) {
    this.webView = paramWebViewChromium;
  }
  
  public final void run() {
    this.webView.onResume();
  }
}
