/*
 * A one-argument share-sheet callback over a ShareViewModel. Variant 0 expects a ShareStatus and
 * routes it to onStatusSelected, and any other variant expects a ShareMode for onModeSelected.
 */
package io.mirozo.app.home.page;

import io.mirozo.app.home.page.viewmodel.ShareViewModel;
import io.mirozo.app.home.ui.data.ShareMode;
import io.mirozo.app.home.ui.data.ShareStatus;

import kotlin.jvm.functions.Function1;

public final class ShareViewModelCallback implements Function1 {
   public final int variant;
   public final ShareViewModel viewModel;

   public ShareViewModelCallback(ShareViewModel viewModel, int variant) {
      super();
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0:
            return ShareBottomSheetKt$ShareBottomSheet$2$2$3$3.onStatusSelected(this.viewModel, (ShareStatus)value);
         default:
            // A value of the other enum type fails at the cast with ClassCastException before the
            // view model is reached.
            return ShareBottomSheetKt$ShareBottomSheet$2$2$3$3.onModeSelected(this.viewModel, (ShareMode)value);
      }
   }
}
