/*
 * A one-argument report-sheet callback bound to a ReportViewModel: variant 0 treats its argument
 * as the chosen ReportReason, and any other variant treats it as the edited text.
 */
package io.mirozo.app.home.page;

import kotlin.jvm.functions.Function1;

public final class ReportSheetCallback implements Function1 {
   public final int variant;
   public final ReportViewModel viewModel;

   public ReportSheetCallback(ReportViewModel viewModel, int variant) {
      super();
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.variant) {
         case 0:
            return ReportIssueBottomSheetKt$ReportIssueBottomSheet$1$2$3.onReasonSelected(this.viewModel, (ReportReason)value);
         default:
            // A non-String argument fails at this cast, so each instance must be wired to the
            // input that matches its variant.
            return ReportIssueBottomSheetKt$ReportIssueBottomSheet$1$2$3.onTextChanged(this.viewModel, (String)value);
      }
   }
}
