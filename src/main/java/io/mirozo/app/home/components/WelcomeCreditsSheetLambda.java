/*
 * Callback taking a Composer and an Integer that carries a modifier, one int, a Function0 and two
 * masks into one of two composables chosen by the variant. Variant 0 re-runs
 * WelcomeCreditsBottomSheet with the first mask's lowest bit set and returns Unit. Any other
 * variant calls NoteTagsComponentsKt.OverflowChipEntry with both masks as stored and the incoming
 * int, and returns its result.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.components.NoteTagsComponentsKt;

import kotlin.Unit;

public final class WelcomeCreditsSheetLambda implements Function2 {
    public final int variant;
    public final int $changed;
    public final Function0 $content;
    /**
     * $content$iv and $modifier$iv are ints. In both calls, the first goes right after the
     * modifier and the second right after the $changed value.
     */
    public final int $content$iv;
    public final Modifier $modifier;
    public final int $modifier$iv;

    public WelcomeCreditsSheetLambda(Modifier modifier, int i, Function0 actionCallback, int i2, int i3, int i4) {
        this.variant = i4;
        this.$content$iv = i;
        this.$content = actionCallback;
        this.$changed = i2;
        this.$modifier$iv = i3;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Modifier modifier = this.$modifier;
                int i = this.$content$iv;
                Function0 actionCallback = this.$content;
                // For example, a saved $changed of 8 reaches updateChangedFlags as 9.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int i2 = this.$modifier$iv;
                WelcomeCreditsBottomSheetKt.WelcomeCreditsBottomSheet(modifier, i, actionCallback, composer, updateChangedFlags, i2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                Modifier modifier2 = this.$modifier;
                int i3 = this.$content$iv;
                Function0 actionCallback2 = this.$content;
                return NoteTagsComponentsKt.OverflowChipEntry(modifier2, i3, actionCallback2, this.$changed, this.$modifier$iv, composer2, intValue);
        }
    }
}
