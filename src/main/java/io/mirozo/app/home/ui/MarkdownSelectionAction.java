/*
 * Serves two unrelated no-argument actions through one class. The constructor used fixes the
 * variant. invoke casts the shared target and state fields back to the types that constructor
 * stored, then calls a FormComponentsKt or SelectableMarkdownViewKt function.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MarkdownSelectionAction implements Function0 {
    public final int variant;
    // Holds a MutableIntState for variant 0, a MarkdownSelectionState otherwise
    public final Object target;
    public final int index;
    public final boolean flag;
    public final MutableState state;

    /**
     * Sets variant 1 and pairs the selection state with a MutableState. Its parameter order
     * (selection, index, flag, state) differs from the other constructor's (flag, index, int
     * state, float state).
     */
    public MarkdownSelectionAction(MarkdownSelectionState markdownSelectionState, int index, boolean flag, MutableState mutableState) {
        this.variant = 1;
        this.target = markdownSelectionState;
        this.index = index;
        this.flag = flag;
        this.state = mutableState;
    }

    /**
     * Sets variant 0 and stores the MutableFloatState in the MutableState-typed field, which
     * invoke casts back to MutableFloatState.
     */
    public MarkdownSelectionAction(boolean flag, int index, MutableIntState mutableIntState, MutableFloatState mutableFloatState) {
        this.variant = 0;
        this.flag = flag;
        this.index = index;
        this.target = mutableIntState;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        Object hideActionModeOnState;
        switch (this.variant) {
            case 0:
                hideActionModeOnState = FormComponentsKt.sortableListDragContent(this.flag, this.index, (MutableIntState) this.target, (MutableFloatState) this.state);
                break;
            default:
                hideActionModeOnState = SelectableMarkdownViewKt.hideActionModeOnState((MarkdownSelectionState) this.target, this.index, this.flag, this.state);
                break;
        }
        return hideActionModeOnState;
    }
}
