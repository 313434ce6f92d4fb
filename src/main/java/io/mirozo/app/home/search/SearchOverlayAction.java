/*
 * A Function0 whose behavior is picked by $kind, with target holding the one captured object; its
 * runtime type must match the kind. Kind 0 reads a LazyListState, kind 1 hands a FocusManager on,
 * and any other kind acts on a SearchViewModel.
 */
package io.mirozo.app.home.search;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SearchOverlayAction implements Function0 {
  public final int $kind;

  public final Object target;

  public SearchOverlayAction(Object target, int $kind) { this.$kind=$kind; this.target = target;}

  @Override
  public final Object invoke() {
    // A target of the wrong type for its kind throws ClassCastException at the cast.
    switch ($kind) {
      case 0: return SearchOverlayKt$SearchOverlay$2$1.isNearEnd((LazyListState)target);
      case 1: {
        // The FocusManager is passed with false, 1 and null; the call's result is dropped and Unit
        // returned.
        androidx.compose.ui.focus.c.a((FocusManager)target, false, 1, null);
        return Unit.INSTANCE;
      }
      // Kind 2 and any value other than 0 or 1 land here and pass an empty string to updateQuery.
      default: {
        ((SearchViewModel)target).updateQuery("");
        return Unit.INSTANCE;
      }
    }
  }
}
