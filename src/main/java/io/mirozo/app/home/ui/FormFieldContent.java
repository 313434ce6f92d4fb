/*
 * Restartable composable body for a single form field. It keeps the field, the form state, the
 * enabled flag and both bit masks. When the Compose runtime invokes it with a Composer, it calls
 * the FormComponentsKt renderer that kind selects. Kinds 0 to 6 map to single select, single
 * choice, generic field, multi select, number, text and textarea, and any other value renders a
 * sortable list. Every renderer gets the same captured arguments plus the runtime's composer and
 * changed value, so only kind decides which one runs.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.data.UiFormField;

public final class FormFieldContent implements Function2 {
    /**
     * Changed bit mask captured at creation and forwarded untouched. It is passed ahead of the
     * runtime's own changed value.
     */
    public final int $$changed;
    /**
     * Default-parameter bit mask, forwarded as it is.
     */
    public final int $$default;
    /**
     * Whether the field accepts input; passed straight to the renderer.
     */
    public final boolean $enabled;
    public final UiFormField $field;
    // Selects which lambda body this instance runs.
    public final int kind;
    public final FormState $state;

    public FormFieldContent(UiFormField uiFormField, FormState formState, boolean enabled, int changed, int defaults, int kind) {
        this.kind = kind;
        this.$field = uiFormField;
        this.$state = formState;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Unboxes the runtime's changed value; a null argument throws
                // NullPointerException.
                int intValue = (Integer) changedArg;
                return FormComponentsKt.singleSelectFieldContent(this.$field, this.$state, this.$enabled, this.$$changed, this.$$default, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FormComponentsKt.singleChoiceFieldContent(this.$field, this.$state, this.$enabled, this.$$changed, this.$$default, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FormComponentsKt.formFieldContent(this.$field, this.$state, this.$enabled, this.$$changed, this.$$default, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FormComponentsKt.multiSelectFieldContent(this.$field, this.$state, this.$enabled, this.$$changed, this.$$default, composer, intValue);
            }
            // Kind 4 is the number field.
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FormComponentsKt.numberFieldContent(this.$field, this.$state, this.$enabled, this.$$changed, this.$$default, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FormComponentsKt.textFieldContent(this.$field, this.$state, this.$enabled, this.$$changed, this.$$default, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FormComponentsKt.textareaFieldContent(this.$field, this.$state, this.$enabled, this.$$changed, this.$$default, composer, intValue);
            }
            // Any value outside 0 to 6, including negative ones, renders a sortable list.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return FormComponentsKt.sortableListFieldContent(this.$field, this.$state, this.$enabled, this.$$changed, this.$$default, composer, intValue);
            }
        }
    }
}
