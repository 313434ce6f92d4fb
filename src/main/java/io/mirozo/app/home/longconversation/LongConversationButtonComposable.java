/*
 * Two-argument function that re-runs one of two composable helpers with saved arguments. The first
 * constructor sets branch 0, which routes to
 * MultiCardLongConversationScreenKt.bottomButtonsRecompose; the second sets branch 1, which routes
 * to NoteBottomButtonAreaKt.recomposeArea. Both pass the same saved modifier, enabled flag, click
 * callbacks, changed and defaults values, followed by the Composer and the unboxed Integer from
 * the call.
 */
package io.mirozo.app.home.longconversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.components.NoteBottomButtonAreaKt;

public final class LongConversationButtonComposable implements Function2 {
    // Selects which composable this instance recomposes
    public final int branch;
    /**
     * changed and defaults are kept exactly as given and forwarded unchanged on every invoke.
     */
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;

    public LongConversationButtonComposable(boolean enabled, Function0 onClick, Function0 onLongClick, Modifier modifier, int changed, int defaults) {
        this.branch = 0;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes the same fields as the first constructor in a different parameter order, and that
     * order alone decides which helper runs.
     */
    public LongConversationButtonComposable(Modifier modifier, boolean enabled, Function0 onClick, Function0 onLongClick, int changed, int defaults) {
        this.branch = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        switch (this.branch) {
            case 0:
                // The second argument must be a non-null Integer; its unboxed value goes in as the
                // last helper argument.
                int in = (Integer) force;
                return MultiCardLongConversationScreenKt.bottomButtonsRecompose(
                    this.modifier,
                    this.enabled,
                    this.onClick,
                    this.onLongClick,
                    this.changed,
                    this.defaults,
                    ((Composer)composer),
                    in);
            default:
                int in2 = (Integer) force;
                return NoteBottomButtonAreaKt.recomposeArea(
                    this.modifier,
                    this.enabled,
                    this.onClick,
                    this.onLongClick,
                    this.changed,
                    this.defaults,
                    ((Composer)composer),
                    in2);
        }
    }
}
