/*
 * Routes one editor field change into the manager's shared editorState, with kind choosing the
 * field. Most branches copy a single field through MutableStateFlow.update, while kinds 2, 3 and 5
 * go through updateSelectedTime instead. The argument is cast to the type each kind expects, so a
 * wrong type throws ClassCastException. Any kind outside 0 to 9 sets the time zone.
 */
package io.mirozo.app.assistant.ui.profile

import io.mirozo.app.assistant.data.IntervalUnit
import io.mirozo.app.assistant.data.ScheduleType
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager
import kotlinx.coroutines.flow.update

internal class EditorFieldUpdater(private val viewModel: ScheduleEditorManager, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(v: Any?) = when (kind) {
        0 -> {
            val unit = v as IntervalUnit
            viewModel.editorState.update { it.copy(intervalUnit = unit) }
        }
        1 -> {
            val type = v as ScheduleType
            viewModel.editorState.update { it.copy(scheduleType = type) }
        }
        2 -> {
            val units = v as Int
            // %02d pads to two digits but never truncates: 5 becomes "00:05" and 120 becomes
            // "00:120".
            viewModel.updateSelectedTime("00:${String.format("%02d", units)}")
        }
        3 -> {
            // Kinds 3 and 5 take the same path, passing the string through unchanged.
            viewModel.updateSelectedTime(v as String)
        }
        4 -> {
            val value = v as String
            viewModel.editorState.update { it.copy(prompt = value) }
        }
        5 -> {
            viewModel.updateSelectedTime(v as String)
        }
        6 -> {
            val day = v as Int
            // update can rerun its lambda on contention, so the set is rebuilt from the current
            // state on each attempt, never mutated in place.
            viewModel.editorState.update {
                val selected = it.selectedDaysOfWeek.toMutableSet()
                // Toggles membership: with {1, 3}, day 3 gives {1} and day 5 gives {1, 3, 5}.
                if (selected.contains(day)) selected.remove(day) else selected.add(day)
                it.copy(selectedDaysOfWeek = selected)
            }
        }
        7 -> {
            val day = v as Int
            viewModel.editorState.update {
                // Same toggle as the weekday branch, applied to days of the month.
                val selected = it.selectedDaysOfMonth.toMutableSet()
                if (selected.contains(day)) selected.remove(day) else selected.add(day)
                it.copy(selectedDaysOfMonth = selected)
            }
        }
        8 -> {
            val value = v as Int
            viewModel.editorState.update { it.copy(intervalValue = value) }
        }
        9 -> {
            val value = v as String
            viewModel.editorState.update { it.copy(name = value) }
        }
        else -> {
            val tz = v as String
            viewModel.editorState.update { it.copy(timeZone = tz) }
        }
    }
}
