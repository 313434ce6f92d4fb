/*
 * Captures one option of a form field with its selection flags and state, and applies it when
 * invoked with no arguments. Every kind passes selected, enabled, option, formState, field and
 * selectionState in that order; only the target differs. Kind 0 toggles a multi-select option,
 * kind 1 selects a palette option, and any other kind selects a single-select option.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import io.mirozo.app.home.ui.data.UiFormField;
import io.mirozo.app.home.ui.data.UiFormFieldOption;

public final class FormFieldOptionAction implements Function0 {
    public final int kind;
    /**
     * Both flags are primitive copies taken at construction. invoke never sees later changes to
     * the caller's values; a new instance is needed for that.
     */
    public final boolean selected;
    public final boolean enabled;
    public final UiFormFieldOption option;
    public final FormState formState;
    public final UiFormField field;
    public final MutableState selectionState;

    public FormFieldOptionAction(boolean selected, boolean enabled, UiFormFieldOption option, FormState formState,
            UiFormField field, MutableState selectionState, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.enabled = enabled;
        this.option = option;
        this.formState = formState;
        this.field = field;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UiFormField field = this.field;
        MutableState selectionState = this.selectionState;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        UiFormFieldOption option = this.option;
        FormState formState = this.formState;
        switch (kind) {
            case 0:
                return FormComponentsKt$MultiSelectFieldContent$1$1.toggleMultiSelectOption(selected, enabled, option,
                        formState, field, selectionState);
            case 1:
                return FormComponentsKt$PaletteOptionsList$1.selectPaletteOption(selected, enabled, option, formState,
                        field, selectionState);
            default:
                return FormComponentsKt$SingleSelectFieldContent$2$1.selectSingleOption(selected, enabled, option,
                        formState, field, selectionState);
        }
    }
}
