/*
 * Callback taking a Composer and an Integer that re-runs TemplatesHereTipKt.IconContainer with the
 * box size, three long color values, the modifier and two change masks captured at construction,
 * plus the given Composer.
 */
package io.mirozo.app.home.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TemplatesHereTipLambda implements Function2 {
    public final long $arrowColor;
    public final int $boxSize;
    public final int $changed;
    public final int $changed1;
    public final long $containerColor;
    public final Modifier $modifier;
    public final long $contentColor;

    /**
     * The argument order (size, content color, arrow color, container color, modifier, masks) is
     * the same order in which invoke passes these values to IconContainer.
     */
    public TemplatesHereTipLambda(int i, long j, long j2, long j3, Modifier modifier, int i2, int i3) {
        this.$boxSize = i;
        this.$contentColor = j;
        this.$arrowColor = j2;
        this.$containerColor = j3;
        this.$modifier = modifier;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        Modifier modifier = this.$modifier;
        long j = this.$contentColor;
        int i = this.$boxSize;
        long j2 = this.$arrowColor;
        long j3 = this.$containerColor;
        int i2 = this.$changed;
        int i3 = this.$changed1;
        // Both masks go through unchanged, without the lowest bit set, and p2 is only
        // type-checked.
        TemplatesHereTipKt.IconContainer(i, j, j2, j3, modifier, composer, i2, i3);
        return Unit.INSTANCE;
    }
}
