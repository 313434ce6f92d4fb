/*
 * Holds a float, a Modifier, a click action and two masks, and replays them into one of two
 * composables chosen by a tag fixed at construction. The float-first constructor selects the
 * collapsing assistant header, and the Modifier-first constructor selects the rich-text note
 * content. Both take the same values in a different order, so the argument order at the call site
 * is what picks the target.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.notes.components.RichTextNoteContentKt;

import kotlin.Unit;

public final class CollapsingHeaderLambda implements Function2 {
    public final Function0 onClick;
    public final int defaults;
    public final int changed;
    public final float value;
    public final Modifier modifier;
    /**
     * 0 means the header and 1 means the note content; the value never changes after construction.
     */
    public final int index;

    public CollapsingHeaderLambda(float value, Modifier modifier, Function0 onClick, int changed, int defaults) {
        this.index = 0;
        this.value = value;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    public CollapsingHeaderLambda(Modifier modifier, float value, Function0 onClick, int changed, int defaults) {
        this.index = 1;
        this.modifier = modifier;
        this.value = value;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.index) {
            case 0:
                Composer headerComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // This branch ignores the incoming int. It passes its own changed mask with the
                // lowest bit set, run through updateChangedFlags.
                CollapsingAssistantHeaderKt.CollapsingAssistantHeader(
                        this.value,
                        this.modifier,
                        this.onClick,
                        headerComposer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaults
                );
                return Unit.INSTANCE;
            default:
                Composer noteComposer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                // This branch forwards the incoming int as the last argument and returns the
                // callee's result unchanged, not Unit.
                return RichTextNoteContentKt.richTextNoteContent(
                        this.modifier,
                        this.value,
                        this.onClick,
                        this.changed,
                        this.defaults,
                        noteComposer,
                        intValue
                );
        }
    }
}
