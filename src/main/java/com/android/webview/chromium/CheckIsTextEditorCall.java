/*
 * Wraps WebViewChromium.onCheckIsTextEditor in a Callable, boxing its boolean answer as a Boolean
 * so it can be returned as an Object.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class CheckIsTextEditorCall implements Callable {
  public final WebViewChromium webView;
  
  public CheckIsTextEditorCall(WebViewChromium paramWebViewChromium) {
    this.webView = paramWebViewChromium;
  }
  
  public final Object call() {
    return Boolean.valueOf(this.webView.onCheckIsTextEditor());
  }
}
