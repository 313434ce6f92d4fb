/*
 * A zero-argument report-sheet callback over a ReportViewModel that picks one of three handlers by
 * variant. Values 0 and 1 each have their own handler, and every other value, not only 2, runs
 * applyReportAction.
 */
package io.mirozo.app.home.page;

import kotlin.jvm.functions.Function0;

public final class ReportSheetLambda implements Function0 {
   public final int variant;
   public final ReportViewModel viewModel;

   public ReportSheetLambda(ReportViewModel viewModel, int variant) {
      super();
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return ReportIssueBottomSheetKt$ReportIssueBottomSheet$1.handleReportAction(this.viewModel);
         case 1:
            return ReportIssueBottomSheetKt$ReportIssueBottomSheet$1$2$3.runReportAction(this.viewModel);
         default:
            return ReportIssueBottomSheetKt$ReportIssueBottomSheet$1$2$3.applyReportAction(this.viewModel);
      }
   }
}
