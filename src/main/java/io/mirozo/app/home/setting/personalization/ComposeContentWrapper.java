/*
 * Implements a two-argument callback whose invoke casts its arguments to a Composer and an int. It
 * passes them, with the captured label, position, content and flags, to
 * SkillDetailActivityKt.recomposeEntry when the selector is 0, and to
 * InitialLoadingPlaceholderKt.recomposePlaceholder otherwise. Only the two constructors set the
 * selector, and it is final.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.Composer;

import io.mirozo.app.home.ui.InitialLoadingPlaceholderKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/* Composer callback that re-runs a composable with its captured arguments;
 * the constructor used decides which composable. */
public final class ComposeContentWrapper implements Function2 {
    /**
     * The parameter order picks the target: (label, position, content, flags) sets selector 0,
     * while the overload that takes content before position sets 1.
     */
    public ComposeContentWrapper(String label, int position, Function0 content, int flags) {
        this.selector = 0;
        this.label = label;
        this.position = position;
        this.content = content;
        this.flags = flags;
    }

    public ComposeContentWrapper(String label, Function0 content, int position, int flags) {
        this.selector = 1;
        this.label = label;
        this.content = content;
        this.position = position;
        this.flags = flags;
    }

    public final int selector;
    public final String label;
    public final int position;
    public final Function0 content;
    public final int flags;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (selector) {
            case 0:
                {
                    Composer composer = (Composer)composerValue;
                    // Unboxing throws NullPointerException on a null and ClassCastException on a
                    // non-Integer.
                    int intValue = (Integer)changedValue;
                    return SkillDetailActivityKt.recomposeEntry(label, position, content, flags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer)composerValue;
                    int intValue = (Integer)changedValue;
                    return InitialLoadingPlaceholderKt.recomposePlaceholder(label, position, content, flags, composer, intValue);
                }
        }
    }
}
