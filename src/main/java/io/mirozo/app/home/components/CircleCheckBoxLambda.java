/*
 * Callback taking a Composer and an Integer that re-runs CircleCheckBox__jt2gSs with the modifier,
 * checked state, change callback and size captured at construction, plus the given Composer. The
 * incoming Integer is cast and then discarded. The first mask gets its lowest bit set and goes
 * through updateChangedFlags, while the second mask is passed as stored.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CircleCheckBoxLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $checked;
    public final Function1 $onCheckedChange;
    public final float $size;
    public final int $changed;
    public final int $changed1;

    public CircleCheckBoxLambda(Modifier modifier, boolean z, Function1 valueCallback2, float f, int i, int i2) {
        this.$modifier = modifier;
        this.$checked = z;
        this.$onCheckedChange = valueCallback2;
        this.$size = f;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Modifier modifier = this.$modifier;
        boolean checked = this.$checked;
        Function1 valueCallback2 = this.$onCheckedChange;
        float size = this.$size;
        // For a saved $changed of 0, this passes updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int i = this.$changed1;
        CircleCheckBoxKt.CircleCheckBox__jt2gSs(modifier, checked, valueCallback2, size, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
