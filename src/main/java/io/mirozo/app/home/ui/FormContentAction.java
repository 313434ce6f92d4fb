/*
 * Pairs a one-argument callback with a FormState and, when invoked with no arguments, hands both
 * to FormComponentsKt$FormContent$3. Kind 0 calls onPrimaryClick and any other kind calls
 * onSecondaryClick, returning whatever result comes back.
 */
package io.mirozo.app.home.ui;

import kotlin.jvm.functions.Function0;

public final class FormContentAction implements Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final FormState formState;

    public FormContentAction(kotlin.jvm.functions.Function1 callback, FormState formState, int kind) {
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
