/*
 * Lets one of five composable helpers be called as a Function2 with the Composer and an Integer.
 * Each helper also gets a stored boolean, a Function0 action and a changed mask. Kinds 1 and 2
 * call their composable directly and return Unit, while kinds 0, 3 and 4 return their helper's
 * result.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.page.ReportIssueBottomSheetKt;
import io.mirozo.app.home.page.attachment.ConnectorPageContentKt;
import io.mirozo.app.home.setting.FeedbackBottomSheetKt;
import io.mirozo.app.home.ui.FormComponentsKt;

public final class NotesComposeLambda implements Function2 {
    public final int kind;
    /**
     * Changed-flag mask stored at construction. Kinds 1 and 2 pass it in place of the Integer
     * argument; kinds 0, 3 and 4 pass both.
     */
    public final int changed;
    public final Function0 action;
    public final boolean flag;

    public NotesComposeLambda(boolean z, Function0 action, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.action = action;
        this.changed = i;
    }

    /**
     * Fixes kind 2, the connector-page case. Its parameter order differs from the other
     * constructor, which takes the flag first and the kind last.
     */
    public NotesComposeLambda(int i, Function0 action, boolean z) {
        this.kind = 2;
        this.action = action;
        this.flag = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Unboxed for every kind, even kinds 1 and 2 that ignore it, so obj2 must be a non-null
        // Integer or this line throws.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return NotesTabContentKt.choiceCard(this.flag, this.action, this.changed, composer, intValue);
            case 1:
                // Passes the stored mask unchanged, without the low bit that kind 2 sets.
                ReportIssueBottomSheetKt.reportIssueContent(this.action, this.flag, composer, this.changed);
                return Unit.INSTANCE;
            case 2:
                // Sets the lowest bit of the stored mask before normalizing it, which Compose
                // reads as a request to run the body rather than skip it. For example, a stored 6
                // becomes 7 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConnectorPageContentKt.ConnectorPageContent(this.action, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                return FeedbackBottomSheetKt.recomposeFeedbackSubmitButton(this.flag, this.action, this.changed, composer, intValue);
            default:
                return FormComponentsKt.selectAllButton(this.flag, this.action, this.changed, composer, intValue);
        }
    }
}
