/*
 * Takes a new String and passes it, with both captured MutableStates, to one of three
 * SkillWriteActivityKt text handlers chosen by selector, returning that handler's result. The
 * states are passed by reference, so any write a handler makes to them is visible to every other
 * holder of the same states.
 */
package io.mirozo.app.home.setting.personalization;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/* Text callback bound to two MutableStates; the selector picks which text
 * handler receives the new value. */
public final class SkillWriteTextHandler implements Function1 {
    /**
     * firstState is always the handler's first argument and secondState its second, so swapping
     * them at construction swaps them in every branch.
     */
    public SkillWriteTextHandler(MutableState firstState, MutableState secondState, int selector) {
        this.selector = selector;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    public final int selector;
    public final MutableState firstState;
    public final MutableState secondState;

    @Override
    public final Object invoke(Object value) {
        switch (selector) {
            case 0:
                {
                    MutableState secondState = this.secondState;
                    String text = (String) value;
                    return SkillWriteActivityKt.onFirstTextChanged(firstState, secondState, text);
                }
            case 1:
                {
                    MutableState secondState = this.secondState;
                    String text = (String) value;
                    return SkillWriteActivityKt.onSecondTextChanged(firstState, secondState, text);
                }
            default:
                {
                    MutableState secondState = this.secondState;
                    String text = (String) value;
                    return SkillWriteActivityKt.onThirdTextChanged(firstState, secondState, text);
                }
        }
    }
}
