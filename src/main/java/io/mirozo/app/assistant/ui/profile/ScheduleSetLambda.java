/*
 * Draws a day-of-week or day-of-month selector, picked by index, from a stored set of selected
 * values, a change callback and a changed mask.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import java.util.Set;

import kotlin.Unit;

public final class ScheduleSetLambda implements Function2 {
    public final int changed;
    public final Set selected;
    public final Function1 onChange;
    public final int index;

    public ScheduleSetLambda(Set selected, Function1 onChange, int changed, int index) {
        this.index = index;
        this.selected = selected;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = this.index;
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        Set set = this.selected;
        // 0 selects days of the week and any other index selects days of the month. The incoming
        // int is read, but only the stored mask is forwarded.
        switch (i) {
            case 0:
                ScheduleEditorSheetKt.DayOfWeekSelector(set, this.onChange, composer, this.changed);
                break;
            default:
                ScheduleEditorSheetKt.DayOfMonthSelector(set, this.onChange, composer, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
