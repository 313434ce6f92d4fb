/*
 * Defers WebViewChromium.setLayerType into a Runnable. It captures the layer type and the Paint
 * object itself, which may be changed by others before run executes.
 */
package com.android.webview.chromium;

import android.graphics.Paint;

public final class SetLayerTypeTask implements Runnable {
  public final int layerType;
  
  public final Paint paint;
  
  public final WebViewChromium webView;
  
  public SetLayerTypeTask(WebViewChromium paramWebViewChromium, int paramInt, Paint paramPaint) {
    this.layerType = paramInt;
    this.paint = paramPaint;
    this.webView = paramWebViewChromium;
  }
  
  public final void run() {
    WebViewChromium webViewChromium = this.webView;
    int i = this.layerType;
    Paint paint = this.paint;
    webViewChromium.setLayerType(i, paint);
  }
}
