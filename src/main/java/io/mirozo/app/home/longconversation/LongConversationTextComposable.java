/*
 * Two-argument function that re-runs one of two composable helpers with saved arguments. The first
 * constructor stores a Modifier in content and sets branch 0 for
 * MultiCardLongConversationScreenKt.movingImageRecompose; the second stores a String and sets
 * branch 1 for PersonalizationFragmentKt.sectionHeaderUnit. Each call passes the saved flag,
 * changed and defaults, then the Composer and the unboxed Integer argument.
 */
package io.mirozo.app.home.longconversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.setting.personalization.PersonalizationFragmentKt;

public final class LongConversationTextComposable implements Function2 {
    // Selects which composable this instance recomposes
    public final int branch;
    public final int changed;
    public final int defaults;
    /**
     * Holds a Modifier for branch 0 or a String for branch 1, and the cast in invoke relies on
     * that pairing.
     */
    public final Object content;
    public final boolean expanded;

    public LongConversationTextComposable(boolean expanded, Modifier modifier, int changed, int defaults) {
        this.branch = 0;
        this.expanded = expanded;
        this.content = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Only the parameter order tells this constructor apart from the first.
     */
    public LongConversationTextComposable(int changed, int defaults, boolean expanded, String text) {
        this.branch = 1;
        this.content = text;
        this.expanded = expanded;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.branch) {
            case 0:
                int in = (Integer) force;
                return MultiCardLongConversationScreenKt.movingImageRecompose(
                    this.expanded,
                    ((Modifier)this.content),
                    this.changed,
                    this.defaults,
                    ((Composer)composer),
                    in);
            default:
                int in2 = (Integer) force;
                return PersonalizationFragmentKt.sectionHeaderUnit(
                    ((String)this.content),
                    this.expanded,
                    this.changed,
                    this.defaults,
                    ((Composer)composer),
                    in2);
        }
    }
}
