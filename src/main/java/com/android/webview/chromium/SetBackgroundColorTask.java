/*
 * Defers WebViewChromium.setBackgroundColor with a captured color into a Runnable. The color is
 * passed as the same int that was given to the constructor.
 */
package com.android.webview.chromium;

public final class SetBackgroundColorTask implements Runnable {
  public final int color;
  
  public final WebViewChromium webView;
  
  public SetBackgroundColorTask(WebViewChromium paramWebViewChromium, int paramInt) {
    this.color = paramInt;
    this.webView = paramWebViewChromium;
  }
  
  public final void run() {
    WebViewChromium webViewChromium = this.webView;
    int i = this.color;
    webViewChromium.setBackgroundColor(i);
  }
}
