/*
 * Placement callback that positions its captured Placeable within the given PlacementScope, using
 * placeStartOffset for variant 0 or placeEndOffset otherwise.
 */
package io.mirozo.app.home.ui.share;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class SharePlacementAction implements Function1 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final Placeable placeable;

  /**
   * Unlike the sibling callbacks, this constructor takes variant as its first argument.
   */
  public SharePlacementAction(int variant, Placeable placeable) {
    this.variant = variant;
    this.placeable = placeable;
  }

  @Override
  public final Object invoke(Object p0) {
    switch (variant) {
      case 0: return ShareLongImageRendererKt$ShareLongImageContent$2.placeStartOffset(placeable, (Placeable.PlacementScope) p0);
      default: return ShareLongImageRendererKt$ShareLongImageContent$2.placeEndOffset(placeable, (Placeable.PlacementScope) p0);
    }
  }
}
