/*
 * Replays a Modifier, an int value, a content object and two masks into one of three composables
 * selected by index: the interval value dropdown, the minute dropdown, or a time-picker defaults
 * routine. The content field holds a change callback for the two dropdowns and a
 * TimePickerDialogDefaults instance for the third.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ScheduleEditorLambda implements Function2 {
    /**
     * Holds a Function1 when index is 0 or 1, and a TimePickerDialogDefaults when the second
     * constructor built the object; invoke casts it to match.
     */
    public final Object content;
    public final int value;
    public final Modifier modifier;
    public final int defaults;
    public final int changed;
    public final int index;

    /**
     * Index must be 0 or 1 here. Any other value sends the Function1 down the default branch,
     * where the cast to TimePickerDialogDefaults fails.
     */
    public ScheduleEditorLambda(Modifier modifier, int value, Function1 onChange, int changed, int defaults, int index) {
        this.index = index;
        this.modifier = modifier;
        this.value = value;
        this.content = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScheduleEditorLambda(TimePickerDialogDefaults dialogDefaults, int value, Modifier modifier, int changed, int defaults) {
        this.index = 2;
        this.content = dialogDefaults;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.index) {
            case 0:
                Function1 intervalOnChange = (Function1) this.content;
                Composer intervalComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // The dropdown branches drop the incoming int and return Unit.
                ScheduleEditorSheetKt.intervalValueDropdown(this.modifier, this.value, intervalOnChange, intervalComposer, this.changed, this.defaults);
                return Unit.INSTANCE;
            case 1:
                Function1 minuteOnChange = (Function1) this.content;
                Composer minuteComposer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                ScheduleEditorSheetKt.minuteDropdown(this.modifier, this.value, minuteOnChange, minuteComposer, this.changed, this.defaults);
                return Unit.INSTANCE;
            default:
                // This branch forwards the incoming int and returns the callee's result, not Unit.
                return TimePickerDialogDefaults.a((TimePickerDialogDefaults) this.content, this.value, this.modifier, this.changed, this.defaults, (Composer) composerArg, ((Number) flagsArg).intValue());
        }
    }
}
