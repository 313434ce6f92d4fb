/*
 * A zero-argument callback whose behaviour is fixed by the constructor that built it. The reason
 * constructor sets variant 0 and forwards the stored ReportReason with the callback to the report
 * sheet's click handler. The ShareInfo constructor sets variant 1 and flips the share mode. Both
 * variants share the value field, so invoke casts it to ReportReason or ShareInfo according to
 * variant.
 */
package io.mirozo.app.home.page;

import io.mirozo.app.home.ui.data.ShareInfo;
import io.mirozo.app.home.ui.data.ShareMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReportReasonLambda implements Function0 {
   public final int variant;
   public final Function1 callback;
   public final Object value;

   public ReportReasonLambda(Function1 callback, ReportReason reason) {
      super();
      this.variant = 0;
      this.callback = callback;
      this.value = reason;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            {
               ReportReason reason = (ReportReason)this.value;
               return ReportIssueBottomSheetKt$ReportSheetContent$2$2$1.onReasonClick(this.callback, reason);
            }
         default:
            {
               // Toggles between sharing the page alone and the page with its messages
               ShareMode shareMode = ((ShareInfo)this.value).getShareMode();
               ShareMode pageMode = ShareMode.PAGE;
               // For example, PAGE becomes PAGE_WITH_MESSAGES, while PAGE_WITH_MESSAGES or any
               // other mode becomes PAGE.
               ShareMode nextMode = shareMode == pageMode ? ShareMode.PAGE_WITH_MESSAGES : pageMode;
               this.callback.invoke(nextMode);
               return Unit.INSTANCE;
            }
      }
   }

   public ReportReasonLambda(ShareInfo shareInfo, Function1 callback) {
      super();
      this.variant = 1;
      this.value = shareInfo;
      this.callback = callback;
   }
}
