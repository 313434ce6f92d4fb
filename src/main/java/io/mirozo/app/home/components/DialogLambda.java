/*
 * Callback taking a Composer and an Integer that holds one Function0 and one change mask and, by
 * variant, re-runs one of six composable bodies with them. Variants 0 and 1 pass the mask as
 * stored to the clipboard and task-permission sheet headers. Variants 2 to 4 pass the mask, the
 * callback, the Composer and the incoming int to helpers and return their results. Any variant
 * outside 0 to 4 calls SessionExpiredDialog with the mask's lowest bit set. Every branch except 2
 * to 4 returns Unit.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.longconversation.WebNoteCardKt;
import io.mirozo.app.home.ui.FormComponentsKt;

import kotlin.Unit;

import app.session.ui.SessionExpiredDialogKt;

public final class DialogLambda implements Function2 {
    public final Function0 $buttons;
    public final int $changed;
    public final int variant;

    /**
     * The first int is the change mask and the second is the variant; swapping them would select a
     * different composable.
     */
    public DialogLambda(int i, int i2, Function0 actionCallback) {
        this.variant = i2;
        this.$buttons = actionCallback;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            // In variants 0 and 1, only the type of p2 is checked. Its value is never used, and
            // the header receives the stored mask without updateChangedFlags.
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                Function0 actionCallback = this.$buttons;
                ClipboardDialogKt.ClipboardSheetHeaderWithFlags(actionCallback, composer, this.$changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                Function0 actionCallback2 = this.$buttons;
                TaskPermissionDialogKt.TaskPermissionSheetHeaderWithFlags(actionCallback2, composer2, this.$changed);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                Function0 actionCallback3 = this.$buttons;
                return WebNoteCardKt.recomposeWebNoteCardItem(this.$changed, actionCallback3, composer3, intValue);
            case 3:
                Composer composer4 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                Function0 actionCallback4 = this.$buttons;
                return FormComponentsKt.recomposeFormActionRow(this.$changed, actionCallback4, composer4, intValue2);
            case 4:
                Composer composer5 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                Function0 actionCallback5 = this.$buttons;
                return FormComponentsKt.recomposeFormActionButton(this.$changed, actionCallback5, composer5, intValue3);
            default:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                Function0 actionCallback6 = this.$buttons;
                SessionExpiredDialogKt.SessionExpiredDialog(actionCallback6, composer6, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
