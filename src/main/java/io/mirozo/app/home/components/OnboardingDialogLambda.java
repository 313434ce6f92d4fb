/*
 * Callback taking a Composer and an Integer that carries a modifier, a List, a Function0 and two
 * change masks; the constructor used fixes the variant. Variant 0 re-runs OnboardingDialog with
 * the first mask's lowest bit set and returns Unit. Variant 1 passes the values, both masks as
 * stored and the incoming int to ImagePreviewScreenKt.recomposeImagePreview and returns its
 * result.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.ImagePreviewScreenKt;

import java.util.List;

import kotlin.Unit;

public final class OnboardingDialogLambda implements Function2 {
    public final int variant;
    public final int $changed;
    public final int $changed1;
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    public final List $tabs;

    /**
     * The modifier-first argument order selects variant 0.
     */
    public OnboardingDialogLambda(Modifier modifier, List list, Function0 actionCallback, int i, int i2) {
        this.variant = 0;
        this.$modifier = modifier;
        this.$tabs = list;
        this.$onDismiss = actionCallback;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * The list-first argument order selects variant 1, which passes the list, callback and
     * modifier to the helper in this same order.
     */
    public OnboardingDialogLambda(List list, Function0 actionCallback, Modifier modifier, int i, int i2) {
        this.variant = 1;
        this.$tabs = list;
        this.$onDismiss = actionCallback;
        this.$modifier = modifier;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Modifier modifier = this.$modifier;
                List list = this.$tabs;
                Function0 actionCallback = this.$onDismiss;
                // For example, a saved $changed of 2 reaches updateChangedFlags as 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int i = this.$changed1;
                OnboardingDialogKt.OnboardingDialog(modifier, list, actionCallback, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            // Only variant 1 reaches this branch, since the two constructors set no other value.
            default:
                Composer composer2 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                List list2 = this.$tabs;
                Function0 actionCallback2 = this.$onDismiss;
                Modifier modifier2 = this.$modifier;
                return ImagePreviewScreenKt.recomposeImagePreview(list2, actionCallback2, modifier2, this.$changed, this.$changed1, composer2, intValue);
        }
    }
}
