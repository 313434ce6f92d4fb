/*
 * Passes a MutableIntState to one of two SkillFileCard helpers, chosen by variant, and returns
 * that helper's result.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

public final class SkillFileStateAction implements Function0 {
    public final int variant;
    public final MutableIntState state;

    public SkillFileStateAction(MutableIntState mutableIntState, int variant) {
        this.variant = variant;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects invoke$lambda$1; all other values select invoke$lambda$4.
        switch (this.variant) {
            case 0:
                return SkillFileCardKt$SkillFileCard$6$2$3$5$2.invoke$lambda$1(this.state);
            default:
                return SkillFileCardKt$SkillFileCard$6$2$3$5$2.invoke$lambda$4(this.state);
        }
    }
}
