/*
 * Callback taking a Composer and an Integer that re-runs
 * ThreeDotsLoaders.ThreeDotsBouncingLoader_e9TtHpQ with the modifier, dot size, color, spacing,
 * dot count and duration captured at construction, plus the given Composer.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ThreeDotsLoaderLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final long $color;
    public final int $dotCount$iv;
    public final float $dotSize;
    public final int $durationMillis$iv;
    public final Modifier $modifier;
    public final float $spacing;

    /**
     * Arguments are stored in the order the loader takes them, and invoke passes them through in
     * that same order.
     */
    public ThreeDotsLoaderLambda(Modifier modifier, float f, long j, float f2, int i, int i2, int i3, int i4) {
        this.$modifier = modifier;
        this.$dotSize = f;
        this.$color = j;
        this.$spacing = f2;
        this.$dotCount$iv = i;
        this.$durationMillis$iv = i2;
        this.$changed = i3;
        this.$changed1 = i4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Modifier modifier = this.$modifier;
        float f = this.$dotSize;
        long j = this.$color;
        float f2 = this.$spacing;
        int i = this.$dotCount$iv;
        int i2 = this.$durationMillis$iv;
        // The first mask gets its lowest bit set before updateChangedFlags, so a saved 0 becomes
        // updateChangedFlags(1); the second mask is passed as saved.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int i3 = this.$changed1;
        ThreeDotsLoaders.ThreeDotsBouncingLoader_e9TtHpQ(modifier, f, j, f2, i, i2, composer, updateChangedFlags, i3);
        return Unit.INSTANCE;
    }
}
