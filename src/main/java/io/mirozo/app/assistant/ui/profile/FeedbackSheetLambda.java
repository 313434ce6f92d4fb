/*
 * Defers one of four chip or tab composables, chosen by the kind given to the only constructor,
 * until invoke receives a Composer. All four get the same title, expanded flag and Function0.
 * Kinds 2 and 3 take them in reverse order and also read the second invoke argument as an Integer.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;

import io.mirozo.app.home.page.ReportIssueBottomSheetKt;
import io.mirozo.app.home.setting.FeedbackBottomSheetKt;
import io.mirozo.app.home.ui.feedback.LikeFeedbackBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeedbackSheetLambda implements Function2 {
    // selects the composable that invoke() calls
    public final int kind;
    public final String title;
    public final boolean expanded;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * kind is not checked, so any value other than 0, 1 or 2 reaches the last branch.
     */
    public FeedbackSheetLambda(Function0 onDismiss, boolean z, String str, int i, int kind) {
        this.kind = kind;
        this.title = str;
        this.expanded = z;
        this.onDismiss = onDismiss;
        this.changed = i;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        switch (this.kind) {
            case 0:
                ProfileScreenKt.ProfileTabItemWithFlags(this.title, this.expanded, this.onDismiss, (Composer) object, this.changed);
                return Unit.INSTANCE;
            case 1:
                ReportIssueBottomSheetKt.updateReasonChip(this.title, this.expanded, this.onDismiss, (Composer) object, this.changed);
                return Unit.INSTANCE;
            case 2:
                // Returns the callee's result rather than Unit; a non-Integer second argument here
                // throws ClassCastException.
                return FeedbackBottomSheetKt.recomposeFeedbackTypeChip(this.onDismiss, this.expanded, this.title, (Composer) object, this.changed, ((Integer) object2).intValue());
            default:
                return LikeFeedbackBottomSheetKt.updateFeedbackChip(this.onDismiss, this.expanded, this.title, (Composer) object, this.changed, ((Integer) object2).intValue());
        }
    }
}
