/*
 * Callback taking a Composer and an Integer for four composables that each take a modifier, two
 * booleans and a click callback. invoke casts $option to the type its variant needs and forwards
 * the captured values with the given Composer. Variants 0 and 1 both call TaskNotifyBottomSheet
 * with the first mask's lowest bit set. Variant 2 calls PhotoPreviewActions with both masks as
 * stored. Any other variant calls paletteCard with the incoming int and returns its result, while
 * the first three return Unit.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.ui.FormComponentsKt;
import io.mirozo.app.home.ui.data.UiFormFieldOption;
import io.mirozo.app.photopicker.preview.PhotoPreviewScreenKt;

import kotlin.Unit;

/**
 * Shared composable callback: $option holds an Function0 for variants 0 to 2 and a
 * UiFormFieldOption for any other variant.
 */
public final class FormFieldLambda implements Function2 {
    public final int variant;
    public final Object $option;
    public final int $changed;
    public final int $changed1;
    public final Modifier $modifier;
    /**
     * Every branch passes $enabled before $visible, so each constructor's first boolean becomes
     * the composable's second argument and its second boolean the third.
     */
    public final boolean $visible;
    public final Function0 $onClick;
    public final boolean $enabled;

    /**
     * Always variant 3, which lands in the default branch of invoke. This is the only constructor
     * whose parameter type is UiFormFieldOption, the type that branch casts $option back to.
     */
    public FormFieldLambda(Modifier modifier, UiFormFieldOption option, boolean z, boolean z2, Function0 actionCallback, int i, int i2) {
        this.variant = 3;
        this.$modifier = modifier;
        this.$option = option;
        this.$enabled = z;
        this.$visible = z2;
        this.$onClick = actionCallback;
        this.$changed = i;
        this.$changed1 = i2;
    }

    /**
     * The second Function0 is stored in $option, so variants 0 to 2 read it back and pass it right
     * after $onClick.
     */
    public FormFieldLambda(Modifier modifier, boolean z, boolean z2, Function0 actionCallback, Function0 actionCallback2, int i, int i2, int i3) {
        this.variant = i3;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$visible = z2;
        this.$onClick = actionCallback;
        this.$option = actionCallback2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            // Cases 0 and 1 make the same call with the same arguments. For example, a stored
            // $changed of 4 reaches updateChangedFlags as 5.
            case 0:
                Function0 actionCallback = (Function0) this.$option;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Modifier modifier = this.$modifier;
                boolean enabled = this.$enabled;
                boolean visible = this.$visible;
                Function0 actionCallback2 = this.$onClick;
                TaskNotifyBottomSheetKt.TaskNotifyBottomSheet(modifier, enabled, visible, actionCallback2, actionCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            case 1:
                Function0 actionCallback3 = (Function0) this.$option;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                Modifier modifier2 = this.$modifier;
                boolean enabled2 = this.$enabled;
                boolean visible2 = this.$visible;
                Function0 actionCallback4 = this.$onClick;
                TaskNotifyBottomSheetKt.TaskNotifyBottomSheet(modifier2, enabled2, visible2, actionCallback4, actionCallback3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            // Here p2 is only type-checked, and both masks go to PhotoPreviewActions as stored,
            // without the lowest bit set.
            case 2:
                Function0 actionCallback5 = (Function0) this.$option;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                Modifier modifier3 = this.$modifier;
                boolean enabled3 = this.$enabled;
                boolean visible3 = this.$visible;
                Function0 actionCallback6 = this.$onClick;
                int i = this.$changed;
                int i2 = this.$changed1;
                PhotoPreviewScreenKt.PhotoPreviewActions(modifier3, enabled3, visible3, actionCallback6, actionCallback5, composer3, i, i2);
                return Unit.INSTANCE;
            // Reached by the variant-3 constructor and by any other value outside 0 to 2. The
            // helper receives both masks and the raw p2 int, and its result becomes the result of
            // invoke.
            default:
                UiFormFieldOption uiFormFieldOption = (UiFormFieldOption) this.$option;
                Composer composer4 = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                Modifier modifier4 = this.$modifier;
                boolean enabled4 = this.$enabled;
                boolean visible4 = this.$visible;
                Function0 actionCallback7 = this.$onClick;
                int i3 = this.$changed;
                return FormComponentsKt.paletteCard(modifier4, uiFormFieldOption, enabled4, visible4, actionCallback7, i3, this.$changed1, composer4, intValue);
        }
    }
}
