/*
 * Zero-argument callback that passes a b0_2 value, a GraphicsLayer and a Context to
 * launchShareImage for variant 0, or to launchSaveImage for any other variant.
 */
package io.mirozo.app.home.ui.share;

import android.content.Context;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.b0_2;

public final class ShareCaptureAction implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;

  /**
   * Passed unchanged as the first argument to both helpers.
   */
  public final b0_2 scope;

  public final GraphicsLayer layer;

  public final Context context;

  public ShareCaptureAction(b0_2 scope, GraphicsLayer layer, Context context, int
      variant) {
    this.variant = variant;
    this.scope = scope;
    this.layer = layer;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    // The fields are read on each invoke, so one instance can be invoked repeatedly and reuses the
    // same layer and context every time.
    switch (variant) {
      case 0: {
        GraphicsLayer layer = this.layer;
        Context context = this.context;
        return ShareLongImageScreenKt.launchShareImage(scope, layer, context);
      }
      default: {
        GraphicsLayer layer = this.layer;
        Context context = this.context;
        return ShareLongImageScreenKt.launchSaveImage(scope, layer, context);
      }
    }
  }
}
