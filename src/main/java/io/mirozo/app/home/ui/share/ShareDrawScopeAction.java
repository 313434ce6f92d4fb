/*
 * Draw callback that passes the DrawScope to the selection share bar's drawShadow for variant 0,
 * or to drawPanelShadow otherwise; the cast runs before the switch, so every variant needs a
 * DrawScope.
 */
package io.mirozo.app.home.ui.share;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class ShareDrawScopeAction implements Function1 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public ShareDrawScopeAction(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object p0) {
    DrawScope drawScope = (DrawScope) p0;
    switch (variant) {
      case 0: return SelectionShareBarKt.drawShadow(drawScope);
      default: return ShareLongImageScreenKt.drawPanelShadow(drawScope);
    }
  }
}
