/*
 * Click action for one day cell. It passes the stored day and callback to the day-of-month or
 * day-of-week tap handler and returns that handler's result.
 */
package io.mirozo.app.assistant.ui.profile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class SelectorLambda implements Function0 {
    public final int day;
    public final Function1 onSelect;
    public final int index;

    public SelectorLambda(int day, int index, Function1 onSelect) {
        this.index = index;
        this.onSelect = onSelect;
        this.day = day;
    }

    @Override
    public final Object invoke() {
        // Index 0 means day of month and any other value means day of week, the reverse of
        // ScheduleSetLambda's mapping.
        switch (this.index) {
            case 0:
                return DayOfMonthSelectorTap.toggleDay(this.onSelect, this.day);
            default:
                return DayOfWeekSelectorTap.toggleDay(this.onSelect, this.day);
        }
    }
}
