/*
 * Composable callback shaped as (Composer, Integer) that re-runs the dislike or like bottom-sheet
 * update. It passes the captured modifier, visibility, close and select callbacks, and the changed
 * and defaults values, and the variant chooses between the two updates.
 */
package io.mirozo.app.home.ui.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FeedbackSheetComposable implements Function2 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public final Modifier modifier;

  public final boolean visible;

  public final Function0 onClose;

  public final Function1 onSelect;

  /**
   * Passed through unchanged, together with defaults, on every invocation; only the composer and
   * flags arguments differ between calls.
   */
  public final int changed;

  public final int defaults;

  public FeedbackSheetComposable(Modifier modifier, boolean visible, Function0 onClose,
      Function1 onSelect, int changed, int defaults, int variant) {
    this.variant = variant;
    this.modifier = modifier;
    this.visible = visible;
    this.onClose = onClose;
    this.onSelect = onSelect;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    switch (variant) {
      case 0: {
        Composer composer = (Composer) p0;
        // The second argument is unboxed from Integer, so a null there throws
        // NullPointerException.
        int flags = (Integer) p1;
        return DislikeFeedbackBottomSheetKt.updateBottomSheet(modifier, visible, onClose, onSelect, changed, defaults, composer, flags);
      }
      default: {
        Composer composer = (Composer) p0;
        int flags = (Integer) p1;
        return LikeFeedbackBottomSheetKt.updateLikeFeedbackBottomSheet(modifier, visible, onClose, onSelect, changed, defaults, composer, flags);
      }
    }
  }
}
