/*
 * Callback taking a Composer and an Integer that carries a modifier, two Function0 callbacks and
 * two change masks into one of three composables. Variant 0 calls
 * ClipboardDialogKt.ActionButtonsWithFlags and returns Unit. Variant 1 recomposes the multi-card
 * long-conversation cards, and any other variant the notes tab section; both return their helper's
 * result.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.longconversation.MultiCardLongConversationScreenKt;
import io.mirozo.app.home.notes.NotesTabContentKt;

import kotlin.Unit;

public final class ModifierContentLambda implements Function2 {
    public final int variant;
    public final Function0 $first;
    public final int $changed;
    public final int $changed1;
    public final Function0 $second;
    public final Modifier $modifier;

    /**
     * Parameters come in this order: first mask, second mask, variant, then the modifier and the
     * callbacks. The other constructor instead takes the modifier first and fixes the variant at
     * 2.
     */
    public ModifierContentLambda(int i, int i2, int i3, Modifier modifier, Function0 actionCallback, Function0 actionCallback2) {
        this.variant = i3;
        this.$first = actionCallback;
        this.$second = actionCallback2;
        this.$modifier = modifier;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            // Only the type of p2 is checked in this branch, and both stored masks pass through
            // unchanged.
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                Modifier modifier = this.$modifier;
                ClipboardDialogKt.ActionButtonsWithFlags(modifier, this.$first, this.$second, composer, this.$changed, this.$changed1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                Modifier modifier2 = this.$modifier;
                int i = this.$changed;
                Function0 actionCallback = this.$first;
                // Both helpers get the first mask before the callbacks, the second mask after
                // them, and the raw p2 int last.
                return MultiCardLongConversationScreenKt.recomposeConversationCards(modifier2, i, actionCallback, this.$second, composer2, this.$changed1, intValue);
            default:
                Composer composer3 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                Modifier modifier3 = this.$modifier;
                int i2 = this.$changed;
                Function0 actionCallback2 = this.$first;
                return NotesTabContentKt.recomposeNotesTabSection(modifier3, i2, actionCallback2, this.$second, composer3, this.$changed1, intValue2);
        }
    }

    /**
     * Always variant 2, so instances built here reach the default branch and the notes tab
     * section.
     */
    public ModifierContentLambda(Modifier modifier, Function0 actionCallback, Function0 actionCallback2, int i, int i2) {
        this.variant = 2;
        this.$modifier = modifier;
        this.$first = actionCallback;
        this.$second = actionCallback2;
        this.$changed = i;
        this.$changed1 = i2;
    }
}
