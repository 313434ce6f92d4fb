package io.mirozo.app.home.ui;

import fg.a_2;

/**
 * Kind 0 runs the primary click and any other value the secondary click, both with the same
 * callback and form state.
 */
public final class FormContentAction implements a_2 {
    public final int kind;
    public final fg.l_2 callback;
    public final FormState formState;

    public FormContentAction(fg.l_2 callback, FormState formState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.formState = formState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FormComponentsKt$FormContent$3.onPrimaryClick(callback, formState);
            default:
                return FormComponentsKt$FormContent$3.onSecondaryClick(callback, formState);
        }
    }
}
