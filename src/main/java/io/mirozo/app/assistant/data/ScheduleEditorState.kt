/*
 * Immutable form state for a schedule editor, defaulting to a daily run at 10:00 and a
 * three-minute interval.
 */
package io.mirozo.app.assistant.data

/**
 * Both day sets start empty, so no weekday or month day is preselected.
 */
data class ScheduleEditorState(
    val isVisible: Boolean = false,
    val isSaving: Boolean = false,
    val editingSchedule: Schedule? = null,
    val name: String = "",
    val scheduleType: ScheduleType = ScheduleType.Daily,
    val selectedTime: String = "10:00",
    val selectedDate: String = "",
    val selectedDaysOfWeek: Set<Int> = emptySet(),
    val selectedDaysOfMonth: Set<Int> = emptySet(),
    val intervalValue: Int = 3,
    val intervalUnit: IntervalUnit = IntervalUnit.Minutes,
    val prompt: String = "",
    val timeZone: String? = null,
)
