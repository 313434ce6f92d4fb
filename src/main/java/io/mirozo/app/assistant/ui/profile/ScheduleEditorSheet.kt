/*
 * Draws the schedule editor sheet from the view model's scheduleEditor and sends every edit back
 * to it. The state comes from collecting editorStateFlow. Text and choice edits go through
 * EditorFieldUpdater objects picked by a kind number, save and dismiss go through
 * EditorButtonAction, and delete goes straight to deleteSchedule. The frequency section switches
 * on scheduleType, so each type shows only the inputs it needs. Each dropdown is a DropdownField
 * that opens an AnchoredMenu, and item taps go through small objects that apply the change and
 * then close the menu.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.IntervalUnit
import io.mirozo.app.assistant.data.ScheduleType
import io.mirozo.app.assistant.viewmodel.AssistantCompositionLocals
import io.mirozo.app.common_ui.AnchoredMenu
import io.mirozo.app.common_ui.FileEditorSheet
import io.mirozo.app.common_ui.MenuPopupSurface
import io.mirozo.app.universedesign.R as DesignR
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
    // The State object is kept as well as its value: the delegate below reads it for drawing,
    // while the save and dismiss actions receive the State itself.
    val editorState = scheduleEditor.editorStateFlow.collectAsState()
    val state by editorState
    // Builds a new updater for the editor and the given kind number on each call, so each
    // recomposition makes fresh ones.
    val field = { kind: Int -> EditorFieldUpdater(scheduleEditor, kind) }
    // Save stays disabled until both the name and the prompt hold non-blank text; a name of only
    // spaces counts as blank.
    FileEditorSheet(
        visible = state.isVisible,
        title = stringResource(if (state.editingSchedule != null) R.string.assistant_schedule_edit_title else R.string.assistant_schedule_new_title),
        isSaving = state.isSaving,
        canSave = state.name.isNotBlank() && state.prompt.isNotBlank(),
        onSave = EditorButtonAction(scheduleEditor, editorState, 0),
        onDismiss = EditorButtonAction(scheduleEditor, editorState, 1),
    ) {
        // The fields keep the side margin of the sheet's title row.
        Column(Modifier.padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = state.name,
                onValueChange = field(9),
                label = { Text(stringResource(R.string.assistant_schedule_name_field)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // Maps every ScheduleType to its resolved label, so getValue below cannot miss.
            val typeLabels = ScheduleType.entries.associateWith { stringResource(typeLabel(it)) }
            DropdownField(stringResource(R.string.Axon_ScheduledTasks_RunningFrequency_Title), typeLabels.getValue(state.scheduleType)) {
                ScheduleTypeDropdownItem(typeLabels, state.scheduleType, field(1), it)
            }
            val timeLabel = stringResource(R.string.Axon_TaskManagement_Time_Field)
            // One time dropdown, reused by Once, Daily, Weekly and Monthly; Hourly and RunEvery
            // never draw it.
            val time = @Composable { DropdownField(timeLabel, state.selectedTime) { TimeDropdownItem(timeOptions, state.selectedTime, field(3), it) } }
            // The colours are resolved once here and passed to the day selectors: selected days
            // use the primary fill with neutral_n00 text.
            val selectedBg = colorResource(DesignR.color.token_fill_primary)
            val unselectedBg = colorResource(DesignR.color.neutral_n00)
            val selectedText = colorResource(DesignR.color.neutral_n00)
            val unselectedText = colorResource(DesignR.color.token_text_title)
            when (state.scheduleType) {
                ScheduleType.Once -> {
                    // The date is free text written straight into editorState rather than through
                    // a field updater, and nothing here checks its format.
                    OutlinedTextField(
                        value = state.selectedDate,
                        onValueChange = { value -> scheduleEditor.editorState.update { it.copy(selectedDate = value) } },
                        label = { Text(stringResource(R.string.assistant_schedule_date_field)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    time()
                }
                ScheduleType.Hourly -> {
                    // Takes the minute from selectedTime: "09:35" gives 35; a string without a
                    // colon is parsed whole, and anything non-numeric gives 0.
                    val minute = state.selectedTime.substringAfter(':').toIntOrNull() ?: 0
                    // Shows the minute two digits wide, e.g. 5 as "05"; the menu offers 0, 5, up
                    // to 55, twelve choices in all.
                    DropdownField(stringResource(R.string.Axon_ScheduledTasks_Hourly_Minute_Field), "%02d".format(minute)) {
                        MinuteDropdownItem((0 until 60 step 5).toList(), minute, field(2), it)
                    }
                }
                ScheduleType.Daily -> time()
                ScheduleType.Weekly -> {
                    time()
                    Text(stringResource(R.string.Axon_TaskManager_DaysOfWeek_Field))
                    // The labels follow the order of weekDays, so index 0 is Monday.
                    val dayLabels = weekDays.map { stringResource(it) }
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // The selector call returns a ComposeContent3, which is then drawn with
                        // the FlowRow's scope.
                        DayOfWeekSelectorLambda(dayLabels, state.selectedDaysOfWeek, selectedBg, unselectedBg, field(6), selectedText, unselectedText)(this)
                    }
                }
                ScheduleType.Monthly -> {
                    time()
                    Text(stringResource(R.string.Axon_TaskManager_DaysOfMonth_Field))
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        DayOfMonthSelectorLambda(state.selectedDaysOfMonth, selectedBg, unselectedBg, field(7), selectedText, unselectedText)(this)
                    }
                }
                ScheduleType.RunEvery -> {
                    // The cron step of each unit stays within its field: minutes to 59, hours to 23, days to 31.
                    val maxValue = when (state.intervalUnit) { IntervalUnit.Minutes -> 59; IntervalUnit.Hours -> 23; IntervalUnit.Days -> 31 }
                    // Fills the "{num}" placeholder of the label, e.g. an intervalValue of 15 puts
                    // 15 in its place.
                    val everyNum = stringResource(R.string.Axon_ScheduledTasks_PerNum_Option).replace("{num}", state.intervalValue.toString())
                    DropdownField(stringResource(R.string.Axon_TaskManager_IntervalValue_Field), everyNum) {
                        // Offers 1 up to the unit's maximum, e.g. 1 to 23 for hours.
                        IntervalValueDropdownItem((1..maxValue).toList(), state.intervalValue, field(8), it)
                    }
                    // Maps every IntervalUnit to its label, as typeLabels does for the types.
                    val unitLabels = IntervalUnit.entries.associateWith { stringResource(unitLabel(it)) }
                    DropdownField(stringResource(R.string.Axon_TaskManager_IntervalUnit_Field), unitLabels.getValue(state.intervalUnit)) {
                        IntervalUnitDropdownLambda(unitLabels, state.intervalUnit, field(0), it)
                    }
                }
            }
            // The prompt field starts three lines tall and has no line limit, so it grows with the
            // text.
            OutlinedTextField(
                value = state.prompt,
                onValueChange = field(4),
                label = { Text(stringResource(R.string.assistant_schedule_prompt_field)) },
                minLines = 3,
                modifier = Modifier.fillMaxWidth(),
            )
            // Copied to a local so the click lambda gets a non-null value; the delete button shows
            // only while an existing schedule is being edited, and it deletes that schedule by its
            // id.
            val editing = state.editingSchedule
            if (editing != null) {
                TextButton(onClick = { scheduleEditor.deleteSchedule(editing.id) }) {
                    Text(stringResource(R.string.Axon_Assistant_ScheduleDelete_Button))
                }
            }
        }
    }
}

/** The times the time dropdown offers, every half hour. */
private val timeOptions = (0 until 48).map { "%02d:%02d".format(it / 2, it % 2 * 30) }

/** Labels of days 1 (Monday) to 7 (Sunday), the day-of-week numbers of the cron expression. */
private val weekDays = listOf(
    R.string.Axon_Common_Monday_Option, R.string.Axon_Common_Tuesday_Option, R.string.Axon_Common_Wednesday_Option,
    R.string.Axon_Common_Thursday_Option, R.string.Axon_Common_Friday_Option, R.string.Axon_Common_Saturday_Option,
    R.string.Axon_Common_Sunday_Option,
)

/** A labelled field showing [value]; a tap opens [items] in an anchored menu above it (the sheet sits at the bottom). */
@Composable
private fun DropdownField(label: String, value: String, items: (MutableState<Boolean>) -> ComposeContent3<ColumnScope>) {
    // Each field owns its own expanded flag and passes it to items, so an item can close the menu
    // after a pick.
    val expanded = remember { mutableStateOf(false) }
    // Holds the field's window position packed into an IntSize as (x, y); this is what
    // AnchoredMenu receives as anchorSize.
    var anchor by remember { mutableStateOf(IntSize.Zero) }
    Text(label)
    // The position is refreshed on every layout pass; clickable comes before the padding, so the
    // 12dp vertical padding is tappable too.
    Text(
        text = value,
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { anchor = it.positionInWindow().let { p -> IntSize(p.x.toInt(), p.y.toInt()) } }
            .clickable { expanded.value = true }
            .padding(vertical = 12.dp),
    )
    // The menu is capped at 320dp tall; items(expanded) builds the content, which is drawn with
    // the scope MenuPopupSurface gives its content.
    AnchoredMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        anchorSize = anchor,
        menuAlignment = Alignment.BottomStart,
        content = { MenuPopupSurface(maxHeight = 320.dp) { items(expanded)(this) } },
    )
}

/** The content of a dropdown's menu or a selector's row, drawn in its scope. */
internal interface ComposeContent3<T> {
    /**
     * As a composable operator, an instance can be called like a function with a scope, e.g.
     * content(this).
     */
    @Composable
    operator fun invoke(scope: T)
}

/** A day selector's tap: toggles [day] (SelectorLambda calls it). */
internal object DayOfWeekSelectorTap {
    /**
     * Returns whatever onDayToggled returns, typed as Any.
     */
    @JvmStatic fun toggleDay(onDayToggled: (Int) -> Unit, day: Int): Any = onDayToggled(day)
}

/**
 * The same toggle as DayOfWeekSelectorTap, for days of the month.
 */
internal object DayOfMonthSelectorTap {
    @JvmStatic fun toggleDay(onDayToggled: (Int) -> Unit, day: Int): Any = onDayToggled(day)
}

/** A dropdown item's tap: picks the entry, then closes the menu (DropdownCallback calls them). */
internal object IntervalUnitDropdownItemTap {
    /**
     * onChange runs first and then the menu closes; the result of onChange is what gets returned.
     */
    @JvmStatic fun onItemSelected(onChange: (IntervalUnit) -> Unit, unit: IntervalUnit, expanded: MutableState<Boolean>): Any =
        onChange(unit).also { expanded.value = false }
}

internal object ScheduleTypeDropdownItemTap {
    @JvmStatic fun onItemSelected(onChange: (ScheduleType) -> Unit, type: ScheduleType, expanded: MutableState<Boolean>): Any =
        onChange(type).also { expanded.value = false }
}

/**
 * Same order as the others, but expanded comes before time in the parameters.
 */
internal object TimeDropdownItemTap {
    @JvmStatic fun onItemSelected(onChange: (String) -> Unit, expanded: MutableState<Boolean>, time: String): Any =
        onChange(time).also { expanded.value = false }
}

/**
 * The when is an expression over every ScheduleType, so adding a type fails to compile until it
 * gets a label here.
 */
private fun typeLabel(type: ScheduleType): Int = when (type) {
    ScheduleType.Once -> R.string.assistant_schedule_type_once
    ScheduleType.Hourly -> R.string.assistant_schedule_type_hourly
    ScheduleType.Daily -> R.string.assistant_schedule_type_daily
    ScheduleType.Weekly -> R.string.assistant_schedule_type_weekly
    ScheduleType.Monthly -> R.string.assistant_schedule_type_monthly
    ScheduleType.RunEvery -> R.string.assistant_schedule_type_run_every
}

/**
 * Exhaustive over IntervalUnit in the same way, so a new unit needs a label here.
 */
private fun unitLabel(unit: IntervalUnit): Int = when (unit) {
    IntervalUnit.Minutes -> R.string.assistant_schedule_unit_minutes
    IntervalUnit.Hours -> R.string.assistant_schedule_unit_hours
    IntervalUnit.Days -> R.string.assistant_schedule_unit_days
}
