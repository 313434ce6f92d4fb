/*
 * A zero-argument callback on a ShareViewModel with six cases chosen by variant. Values 0 and 1
 * delegate to share-sheet handlers, 2 and 4 both call onNotNowClick, and 3 dismisses the sheet.
 * Every other value calls onMakePublicClick.
 */
package io.mirozo.app.home.page;

import io.mirozo.app.home.page.viewmodel.ShareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareViewModelActionLambda implements Function0 {
   public final int variant;
   public final ShareViewModel viewModel;

   public ShareViewModelActionLambda(ShareViewModel viewModel, int variant) {
      super();
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return ShareBottomSheetKt$ShareBottomSheet$2$2.handleShareAction(this.viewModel);
         case 1:
            return ShareBottomSheetKt$ShareBottomSheet$2$2$3$3.runShareAction(this.viewModel);
         case 2:
            this.viewModel.onNotNowClick();
            return Unit.INSTANCE;
         case 3:
            this.viewModel.dismissShareSheet();
            return Unit.INSTANCE;
         case 4:
            // This does the same as variant 2; changing one without the other makes the two entry
            // points behave differently.
            this.viewModel.onNotNowClick();
            return Unit.INSTANCE;
         default:
            this.viewModel.onMakePublicClick();
            return Unit.INSTANCE;
      }
   }
}
