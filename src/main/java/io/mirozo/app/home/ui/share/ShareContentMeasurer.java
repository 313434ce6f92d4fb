/*
 * Layout measure callback that takes a MeasureScope, a Measurable and Constraints, and returns
 * what measureStartOffset produces for variant 0 or measureEndOffset produces otherwise.
 */
package io.mirozo.app.home.ui.share;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class ShareContentMeasurer implements Function3 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public ShareContentMeasurer(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    // All three casts run before the switch, so an argument of the wrong type fails whichever
    // variant is set.
    MeasureScope measureScope = (MeasureScope) p0;
    Measurable measurable = (Measurable) p1;
    Constraints constraints = (Constraints) p2;
    switch (variant) {
      case 0: return ShareLongImageRendererKt$ShareLongImageContent$2.measureStartOffset(measureScope, measurable, constraints);
      default: return ShareLongImageRendererKt$ShareLongImageContent$2.measureEndOffset(measureScope, measurable, constraints);
    }
  }
}
