package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.IntervalUnit
import io.mirozo.app.assistant.data.ScheduleEditorState
import io.mirozo.app.assistant.data.ScheduleType
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.common_ui.FileEditorSheet
import kotlinx.coroutines.flow.update

/**
 * The create/edit sheet of a scheduled job, shown while the editor state is visible: name,
 * frequency (with its time, date, days or interval), and the prompt the assistant runs.
 * Saving and deleting go through the view model's scheduleEditor.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ScheduleEditorSheet() {
    val scheduleEditor = AssistantCompositionLocals.viewModelLocal.current.scheduleEditor
    val state by scheduleEditor.editorStateFlow.collectAsState()
    val edit: ((ScheduleEditorState) -> ScheduleEditorState) -> Unit = { change -> scheduleEditor.editorState.update(change) }
    FileEditorSheet(
        visible = state.isVisible,
        title = stringResource(if (state.editingSchedule != null) R.string.assistant_schedule_edit_title else R.string.assistant_schedule_new_title),
        isSaving = state.isSaving,
        canSave = state.name.isNotBlank() && state.prompt.isNotBlank(),
        onSave = { scheduleEditor.saveSchedule() },
        onDismiss = { scheduleEditor.editorState.value = ScheduleEditorState() },
    ) {
        OutlinedTextField(
            value = state.name,
            onValueChange = { value -> edit { it.copy(name = value) } },
            label = { Text(stringResource(R.string.assistant_schedule_name_field)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Text(stringResource(R.string.Axon_ScheduledTasks_RunningFrequency_Title))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ScheduleType.entries.forEach { type ->
                FilterChip(
                    selected = state.scheduleType == type,
                    onClick = { edit { it.copy(scheduleType = type) } },
                    label = { Text(stringResource(typeLabel(type))) },
                )
            }
        }
        when (state.scheduleType) {
            ScheduleType.Once -> {
                OutlinedTextField(
                    value = state.selectedDate,
                    onValueChange = { value -> edit { it.copy(selectedDate = value) } },
                    label = { Text(stringResource(R.string.assistant_schedule_date_field)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                TimeField(state.selectedTime) { scheduleEditor.updateSelectedTime(it) }
            }
            ScheduleType.Hourly, ScheduleType.Daily -> TimeField(state.selectedTime) { scheduleEditor.updateSelectedTime(it) }
            ScheduleType.Weekly -> {
                TimeField(state.selectedTime) { scheduleEditor.updateSelectedTime(it) }
                DayChips((1..7).toList(), state.selectedDaysOfWeek) { day -> edit { it.copy(selectedDaysOfWeek = it.selectedDaysOfWeek.toggle(day)) } }
            }
            ScheduleType.Monthly -> {
                TimeField(state.selectedTime) { scheduleEditor.updateSelectedTime(it) }
                DayChips((1..31).toList(), state.selectedDaysOfMonth) { day -> edit { it.copy(selectedDaysOfMonth = it.selectedDaysOfMonth.toggle(day)) } }
            }
            ScheduleType.RunEvery -> {
                OutlinedTextField(
                    value = state.intervalValue.toString(),
                    onValueChange = { value -> value.toIntOrNull()?.takeIf { it > 0 }?.let { v -> edit { it.copy(intervalValue = v) } } },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    IntervalUnit.entries.forEach { unit ->
                        FilterChip(
                            selected = state.intervalUnit == unit,
                            onClick = { edit { it.copy(intervalUnit = unit) } },
                            label = { Text(stringResource(unitLabel(unit))) },
                        )
                    }
                }
            }
        }
        OutlinedTextField(
            value = state.prompt,
            onValueChange = { value -> edit { it.copy(prompt = value) } },
            label = { Text(stringResource(R.string.assistant_schedule_prompt_field)) },
            minLines = 3,
            modifier = Modifier.fillMaxWidth(),
        )
        val editing = state.editingSchedule
        if (editing != null) {
            TextButton(onClick = { scheduleEditor.deleteSchedule(editing.id) }) {
                Text(stringResource(R.string.Axon_Assistant_ScheduleDelete_Button))
            }
        }
    }
}

@Composable
private fun TimeField(time: String, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = time,
        onValueChange = onChange,
        label = { Text(stringResource(R.string.assistant_schedule_time_field)) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DayChips(days: List<Int>, selected: Set<Int>, onToggle: (Int) -> Unit) {
    Text(stringResource(R.string.assistant_schedule_days_field))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        days.forEach { day ->
            FilterChip(selected = day in selected, onClick = { onToggle(day) }, label = { Text(day.toString()) })
        }
    }
}

private fun Set<Int>.toggle(day: Int): Set<Int> = if (day in this) this - day else this + day

private fun typeLabel(type: ScheduleType): Int = when (type) {
    ScheduleType.Once -> R.string.assistant_schedule_type_once
    ScheduleType.Hourly -> R.string.assistant_schedule_type_hourly
    ScheduleType.Daily -> R.string.assistant_schedule_type_daily
    ScheduleType.Weekly -> R.string.assistant_schedule_type_weekly
    ScheduleType.Monthly -> R.string.assistant_schedule_type_monthly
    ScheduleType.RunEvery -> R.string.assistant_schedule_type_run_every
}

private fun unitLabel(unit: IntervalUnit): Int = when (unit) {
    IntervalUnit.Minutes -> R.string.assistant_schedule_unit_minutes
    IntervalUnit.Hours -> R.string.assistant_schedule_unit_hours
    IntervalUnit.Days -> R.string.assistant_schedule_unit_days
}
