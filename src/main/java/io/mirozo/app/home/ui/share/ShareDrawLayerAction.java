/*
 * Draw callback whose single captured target means something different for each variant. For
 * variant 0 it is a ContentDrawScope recorded into the argument DrawScope, for 1 an Animatable
 * applied to a GraphicsLayerScope, and otherwise a GraphicsLayer drawn into a ContentDrawScope.
 */
package io.mirozo.app.home.ui.share;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import kotlin.jvm.functions.Function1;

public final class ShareDrawLayerAction implements Function1 {
  // Selects which lambda body this instance runs.
  public final int variant;

  /**
   * Typed as Object because its real type depends on variant; a mismatch shows up only as a
   * ClassCastException when invoke runs.
   */
  public final Object target;

  public ShareDrawLayerAction(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (variant) {
      case 0: return ShareLongImageScreenKt.recordContent((ContentDrawScope) target, (DrawScope) p0);
      case 1: return ShareLongImageScreenKt.applyAlpha((Animatable) target, (GraphicsLayerScope) p0);
      default: return ShareLongImageScreenKt.drawLayerContent((GraphicsLayer) target, (ContentDrawScope) p0);
    }
  }
}
