/*
 * Wraps WebViewChromium.overlayVerticalScrollbar in a Callable so the boxed boolean can be read
 * from a task run elsewhere.
 */
package com.android.webview.chromium;

import java.util.concurrent.Callable;

public final class OverlayScrollbarCallable implements Callable {
   public final WebViewChromium webView;

   public OverlayScrollbarCallable(WebViewChromium webView) {
      this.webView = webView;
   }

   @Override
   public final Object call() {
      return this.webView.overlayVerticalScrollbar();
   }
}
