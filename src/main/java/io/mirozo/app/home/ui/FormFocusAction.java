/*
 * Bundles a FocusManager with two MutableState values and, when invoked, runs one of three
 * handlers chosen by kind. Kind 0 calls the multi-select field's dismissCustomOption, kind 1 the
 * single-select field's, and any other kind calls FormComponentsKt.clearInputFocus. Each receives
 * focusManager, expandedState and inputState in that order and returns the handler's result.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class FormFocusAction implements Function0 {
    public final int kind;
    public final FocusManager focusManager;
    public final MutableState expandedState;
    public final MutableState inputState;

    public FormFocusAction(FocusManager focusManager, MutableState expandedState, MutableState inputState, int kind) {
        this.kind = kind;
        this.focusManager = focusManager;
        this.expandedState = expandedState;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke() {
        // Every field is already typed, so no branch casts and none can throw ClassCastException
        // here.
        switch (kind) {
            case 0:
                {
                    MutableState expandedState = this.expandedState;
                    MutableState inputState = this.inputState;
                    return FormComponentsKt$MultiSelectFieldContent$1$2.dismissCustomOption(focusManager,
                            expandedState, inputState);
                }
            case 1:
                {
                    MutableState expandedState = this.expandedState;
                    MutableState inputState = this.inputState;
                    return FormComponentsKt$SingleSelectFieldContent$2$2.dismissCustomOption(focusManager,
                            expandedState, inputState);
                }
            default:
                {
                    MutableState expandedState = this.expandedState;
                    MutableState inputState = this.inputState;
                    return FormComponentsKt.clearInputFocus(focusManager, expandedState, inputState);
                }
        }
    }
}
