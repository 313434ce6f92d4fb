/*
 * Defers a call to WebViewChromium.resumeTimers into a Runnable, which has no result.
 */
package com.android.webview.chromium;

public final class ResumeTimersTask implements Runnable {
  public final WebViewChromium webView;
  
  public ResumeTimersTask(WebViewChromium paramWebViewChromium) {
    this.webView = paramWebViewChromium;
  }
  
  public final void run() {
    this.webView.resumeTimers();
  }
}
