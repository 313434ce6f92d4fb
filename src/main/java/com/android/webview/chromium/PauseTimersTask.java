/*
 * Defers a call to WebViewChromium.pauseTimers into a Runnable, which has no result.
 */
package com.android.webview.chromium;

public final class PauseTimersTask implements Runnable {
  public final WebViewChromium webView;
  
  public PauseTimersTask(WebViewChromium paramWebViewChromium) {
    this.webView = paramWebViewChromium;
  }
  
  public final void run() {
    this.webView.pauseTimers();
  }
}
