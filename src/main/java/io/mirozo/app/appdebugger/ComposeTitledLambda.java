/*
 * Turns a title string and a callback into a Compose content function; invoke picks by caseIndex
 * among a debug title bar, a memo task list error view, a memo preview chip and a recent-list
 * error view.
 */
package io.mirozo.app.appdebugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.MemoTaskListActivityKt;
import io.mirozo.app.home.page.attachment.MemoPreviewBarKt;
import io.mirozo.app.home.recent.ui.RecentLazyColumnKt;

import kotlin.Unit;

public final class ComposeTitledLambda implements Function2 {
  public final Function0 action;

  public final int changed;

  public final String title;

  public final int caseIndex;

  public ComposeTitledLambda(String title, Function0 action, int changed, int caseIndex) {

    this.caseIndex = caseIndex;
    this.title = title;
    this.action = action;
    this.changed = changed;
  }

  @Override()
  public final Object invoke(Object composer, Object flags) {
    // Only case 0 ORs 0x1 into changed and passes it through updateChangedFlags; cases 1 and 3
    // hand the raw changed value and unboxed flags to helpers whose return value becomes the
    // result.
    switch (caseIndex) {
      case 0: {
        ((Integer) flags).intValue();
        AppDebuggerActivityKt.DebugTitleBar(title, action, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1));
        return Unit.INSTANCE;
      }
      case 1: {
        return MemoTaskListActivityKt.recomposeErrorContent(title, action, changed, (Composer) composer, ((Integer) flags).intValue());
      }
      case 2: {
        ((Integer) flags).getClass();
        MemoPreviewBarKt.showMemoPreviewChip(title, action, (Composer) composer, changed);
        return Unit.INSTANCE;
      }
      default: {
        return RecentLazyColumnKt.invokeErrorContent(title, action, changed, (Composer) composer, ((Integer) flags).intValue());
      }
    }
  }
}
