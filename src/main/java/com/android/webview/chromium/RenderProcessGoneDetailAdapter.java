/*
 * Exposes a RenderProcessGoneInfo through the platform RenderProcessGoneDetail type. Both
 * accessors read the wrapped object's fields on every call and do not keep their own copies.
 */
package com.android.webview.chromium;

import android.webkit.RenderProcessGoneDetail;

import wellenex.RenderProcessGoneInfo;

public final class RenderProcessGoneDetailAdapter extends RenderProcessGoneDetail {
   public final RenderProcessGoneInfo detail;

   public RenderProcessGoneDetailAdapter(RenderProcessGoneInfo detail) {
      this.detail = detail;
   }

   public final boolean didCrash() {
      return this.detail.didCrash;
   }

   public final int rendererPriorityAtExit() {
      return this.detail.rendererPriority;
   }
}
