/*
 * Turns a flag, the form state, the field and a MutableState into a text-change callback. invoke
 * casts the incoming value to String and hands it, after those four captured values, to one of
 * three FormComponentsKt functions.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.home.ui.data.UiFormField;

public final class FormFieldChangeHandler implements Function1 {
    public final int variant;
    public final boolean flag;
    public final FormState formState;
    public final UiFormField field;
    public final MutableState state;

    public FormFieldChangeHandler(boolean flag, FormState formState, UiFormField uiFormField, MutableState mutableState, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.formState = formState;
        this.field = uiFormField;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 and 1 each have their own target; 2 and every other value use the last one. A
        // non-String argument throws ClassCastException before any call.
        switch (this.variant) {
            case 0:
                return FormComponentsKt.FormField$lambda$5$lambda$4$lambda$3(this.flag, this.formState, this.field, this.state, (String) obj);
            case 1:
                return FormComponentsKt.FormField$lambda$35$lambda$33$lambda$32(this.flag, this.formState, this.field, this.state, (String) obj);
            default:
                return FormComponentsKt.FormField$lambda$27$lambda$25$lambda$24(this.flag, this.formState, this.field, this.state, (String) obj);
        }
    }
}
