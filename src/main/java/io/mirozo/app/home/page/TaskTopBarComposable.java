/*
 * Lets Compose restart the TaskTopBar composable. It captures one call's thirteen arguments and
 * its three change masks, then replays that call with a new Composer on each invoke. Arguments are
 * forwarded exactly as captured, so a restart keeps the same title, flags and callbacks.
 */
package io.mirozo.app.home.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TaskTopBarComposable implements Function2 {
   public final String title;
   public final Function0 onBack;
   public final Function0 onShare;
   public final Function0 onMore;
   public final boolean isLoading;
   public final int tabIndex;
   public final Function0 onPublish;
   public final Function0 onSave;
   public final Function0 onAction;
   public final boolean isVisible;
   public final Function0 onClose;
   public final boolean isEnabled;
   public final boolean isEditable;
   public final int $changed;
   public final int $changed1;
   public final int $changed2;

   /**
    * Constructor order differs from field order: onClose comes after isEditable here, and invoke
    * forwards the arguments in this constructor order.
    */
   public TaskTopBarComposable(String title, Function0 onBack, Function0 onShare, Function0 onMore, boolean isLoading, int tabIndex, Function0 onPublish, Function0 onSave, Function0 onAction, boolean isVisible, boolean isEnabled, boolean isEditable, Function0 onClose, int $changed, int $changed1, int $changed2) {
      super();
      this.title = title;
      this.onBack = onBack;
      this.onShare = onShare;
      this.onMore = onMore;
      this.isLoading = isLoading;
      this.tabIndex = tabIndex;
      this.onPublish = onPublish;
      this.onSave = onSave;
      this.onAction = onAction;
      this.isVisible = isVisible;
      this.isEnabled = isEnabled;
      this.isEditable = isEditable;
      this.onClose = onClose;
      this.$changed = $changed;
      this.$changed1 = $changed1;
      this.$changed2 = $changed2;
   }

   @Override
   public final Object invoke(Object composerArg, Object forceArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)forceArg).intValue();
      // Only the first mask gets bit 0 set before it is normalised, and Compose reads that bit as
      // the force flag for the restarted call.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
      // The third mask is passed on raw, without going through updateChangedFlags as the first two
      // do.
      TaskTopBarKt.TaskTopBar(this.title, this.onBack, this.onShare, this.onMore, this.isLoading, this.tabIndex, this.onPublish, this.onSave, this.onAction, this.isVisible, this.isEnabled, this.isEditable, this.onClose, $composer, changedFlags, changedFlags1, this.$changed2);
      return Unit.INSTANCE;
   }
}
