/*
 * Graphics-layer callback that passes two captured Animatable values and the GraphicsLayerScope to
 * applyAlphaOffset for variant 0, or to applyPanelAlphaOffset otherwise.
 */
package io.mirozo.app.home.ui.share;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class ShareAnimationAction implements Function1 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final Animatable firstAnimatable;

  public final Animatable secondAnimatable;

  public ShareAnimationAction(Animatable firstAnimatable, Animatable secondAnimatable, int variant) {
    this.variant = variant;
    this.firstAnimatable = firstAnimatable;
    this.secondAnimatable = secondAnimatable;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (variant) {
      // Both branches pass firstAnimatable, then secondAnimatable, in the same order, so the order
      // of the constructor arguments decides which animation each helper treats as first.
      case 0: {
        Animatable secondAnimatable = this.secondAnimatable;
        GraphicsLayerScope layerScope = (GraphicsLayerScope) p0;
        return ShareLongImageScreenKt.applyAlphaOffset(firstAnimatable, secondAnimatable, layerScope);
      }
      default: {
        Animatable secondAnimatable = this.secondAnimatable;
        GraphicsLayerScope layerScope = (GraphicsLayerScope) p0;
        return ShareLongImageScreenKt.applyPanelAlphaOffset(firstAnimatable, secondAnimatable, layerScope);
      }
    }
  }
}
