/*
 * Serves as the click action for several schedule-editor dropdown items, chosen by index. Indices
 * 0 to 2 forward the stored handler, entry and expanded state to the item-tap helper for interval
 * unit, schedule type or time. Any other index closes the menu and deletes the schedule being
 * edited through the ScheduleEditorManager.
 */
package io.mirozo.app.assistant.ui.profile;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import io.mirozo.app.assistant.data.IntervalUnit;
import io.mirozo.app.assistant.data.ScheduleEditorState;
import io.mirozo.app.assistant.data.ScheduleType;
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager;

import kotlin.Unit;

public final class DropdownCallback implements Function0 {
    public final Object entry;
    public final MutableState expanded;
    /**
     * Typed as Object because its real type depends on index: a Function1 for 0 to 2 and a
     * ScheduleEditorManager otherwise. A mismatch fails with ClassCastException when invoked.
     */
    public final Object handler;
    public final int index;

    public DropdownCallback(Object handler, Object entry, MutableState expanded, int index) {
        this.index = index;
        this.handler = handler;
        this.entry = entry;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return IntervalUnitDropdownItemTap.onItemSelected((Function1) this.handler, (IntervalUnit) this.entry, this.expanded);
            case 1:
                return ScheduleTypeDropdownItemTap.onItemSelected((Function1) this.handler, (ScheduleType) this.entry, this.expanded);
            case 2:
                // The time helper takes the expanded state before the entry, unlike the
                // interval-unit and schedule-type helpers.
                Function1 onChange = (Function1) this.handler;
                String time = (String) this.entry;
                return TimeDropdownItemTap.onItemSelected(onChange, this.expanded, time);
            default:
                ScheduleEditorManager scheduleEditorManager = (ScheduleEditorManager) this.handler;
                ScheduleEditorState scheduleEditorState = (ScheduleEditorState) this.entry;
                // The menu is collapsed before the delete call, so it is already closed even if
                // deleting throws.
                this.expanded.setValue(Boolean.FALSE);
                scheduleEditorManager.deleteSchedule(scheduleEditorState.getEditingSchedule().getId());
                return Unit.INSTANCE;
        }
    }
}
