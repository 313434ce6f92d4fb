/*
 * Captures the inputs of a form text-entry row so they can be used later by a two-argument
 * function taking a Composer and an Integer. invoke forwards all captured values, then those two,
 * to FormComponentsKt's AddOptionInput or SortableListItemInput function, depending on variant.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FormFieldComposable implements Function2 {
    public final int variant;
    public final String text;
    public final Function1 valueCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final FocusRequester focusRequester;
    public final int changed;

    /**
     * The two Function0 parameters share a type. Swapping firstAction and secondAction here still
     * compiles but changes which action each target receives.
     */
    public FormFieldComposable(String text, Function1 valueCallback, Function0 firstAction, Function0 secondAction, FocusRequester focusRequester, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.valueCallback = valueCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.focusRequester = focusRequester;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object SortableListItemInput$lambda$51;
        Object AddOptionInput$lambda$62;
        switch (this.variant) {
            case 0:
                // p2 is unboxed, so it must be a non-null Integer. changed is the captured value
                // and is passed separately from this incoming int.
                AddOptionInput$lambda$62 = FormComponentsKt.AddOptionInput$lambda$62(this.text, this.valueCallback, this.firstAction, this.secondAction, this.focusRequester, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return AddOptionInput$lambda$62;
            // Any variant other than 0, including 1, goes to SortableListItemInput.
            default:
                SortableListItemInput$lambda$51 = FormComponentsKt.SortableListItemInput$lambda$51(this.text, this.valueCallback, this.firstAction, this.secondAction, this.focusRequester, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return SortableListItemInput$lambda$51;
        }
    }
}
