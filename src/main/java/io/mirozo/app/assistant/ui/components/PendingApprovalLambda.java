/*
 * Function2 lambda that re-invokes either PendingApprovalSheet or CustomRadioButton with a
 * captured modifier, boolean and click callback. classId 0 and 1 make the same
 * PendingApprovalSheet call, while other values call CustomRadioButton with the boolean and
 * callback first. Each branch sets the lowest bit of $flags, passes it through updateChangedFlags
 * and returns Unit.
 */
package io.mirozo.app.assistant.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.mirozo.app.home.components.RadioButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PendingApprovalLambda implements Function2 {
    public final int $extraFlags;
    public final int $flags;
    // Selects which composable body this shared lambda class runs.
    public final int classId;
    public final Modifier $modifier;
    public final Function0 $onClick;
    /**
     * Passed as PendingApprovalSheet's second argument and as CustomRadioButton's first.
     */
    public final boolean $visible;

    @Override
    public final Object invoke(Object composer, Object num) {
        int updateChangedFlags;
        switch (this.classId) {
            case 0:
                // The following unboxing is only a null and type check; the incoming value is
                // discarded.
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                PendingApprovalSheetKt.PendingApprovalSheet(this.$modifier, this.$visible, this.$onClick, composer2, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) num).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                PendingApprovalSheetKt.PendingApprovalSheet(this.$modifier, this.$visible, this.$onClick, composer3, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composer;
                ((Integer) num).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                // Argument order here is boolean, callback, modifier, matching the second
                // constructor's parameter order.
                RadioButtonKt.CustomRadioButton(this.$visible, this.$onClick, this.$modifier, composer4, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller supplies classId: 0 or 1 draws the sheet, and any other value draws the radio
     * button.
     */
    public PendingApprovalLambda(Modifier modifier, boolean visible, Function0 onClick, int flags, int extraFlags, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$visible = visible;
        this.$onClick = onClick;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }

    /**
     * Boolean-first order fixes classId 2, so invoke always takes the CustomRadioButton branch.
     */
    public PendingApprovalLambda(boolean visible, Function0 onClick, Modifier modifier, int flags, int extraFlags) {
        this.classId = 2;
        this.$visible = visible;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }
}
