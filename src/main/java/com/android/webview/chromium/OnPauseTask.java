/*
 * Defers a call to WebViewChromium.onPause into a Runnable, which has no result.
 */
package com.android.webview.chromium;

public final class OnPauseTask implements Runnable {
  public final WebViewChromium webView;
  
  public OnPauseTask(WebViewChromium paramWebViewChromium) {
    this.webView = paramWebViewChromium;
  }
  
  public final void run() {
    this.webView.onPause();
  }
}
