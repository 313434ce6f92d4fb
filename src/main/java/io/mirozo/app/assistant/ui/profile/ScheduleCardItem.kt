package io.mirozo.app.assistant.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.data.Schedule
import io.mirozo.app.assistant.monitor.AssistantProfileTracker
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager

/**
 * One cron-job card of the plan list, shown through [ScheduleCard].
 *
 * The card click forwards to [ScheduleEditorManager.populateEditor] (opens the
 * editor sheet in Edit mode, pre-filled). The toggle forwards to
 * [ScheduleEditorManager.updateScheduleStatus] with the new state. Both log a
 * schedule click event when a claw token is known.
 */
@Composable
internal fun ScheduleCardItem(
    index: Int,
    schedule: Schedule,
    clawToken: String?,
    scheduleEditor: ScheduleEditorManager,
) {
    // Keyed on `schedule` and `index` too, so a click opens the current schedule and logs its
    // current list position.
    val onClick = remember(clawToken, schedule, index, scheduleEditor) { { cardClick(clawToken, schedule, index, scheduleEditor) } }
    // `schedule` is not a key here because `ScheduleCard` passes the id at call time; `index` is,
    // since it is logged.
    val onToggleStatus = remember(clawToken, index, scheduleEditor) { { id: String, newStatus: String ->
        toggleStatus(clawToken, index, scheduleEditor, id, newStatus)
    } }
    ScheduleCard(
        schedule = schedule,
        onClick = onClick,
        onToggleStatus = onToggleStatus,
    )
}

/**
 * Cron-job card click: logs the CARD click with the schedule id, type and
 * list position, then opens the editor for [schedule].
 */
private fun cardClick(
    clawToken: String?,
    schedule: Schedule,
    index: Int,
    scheduleEditor: ScheduleEditorManager,
) {
    if (clawToken != null) {
        val click = AssistantProfileTracker.ScheduleClickType.CARD
        val scheduleId = schedule.id
        val params = mutableMapOf<String, Any>("claw_token" to clawToken, "click" to click.value)
        params["schedule_id"] = scheduleId
        params["schedule_type"] = "cron_job"
        // Same 0-based position as the view event, with the header not counted.
        params["position"] = index
        AppLogEventSink.onEvent("axon_mobile_assistant_schedule_click", params)
    }
    scheduleEditor.populateEditor(schedule)
}

/**
 * Logs the TOGGLE_STATUS click when a token is known, then always forwards the new status, with or
 * without a token.
 */
private fun toggleStatus(
    clawToken: String?,
    index: Int,
    scheduleEditor: ScheduleEditorManager,
    scheduleId: String,
    newStatus: String,
) {
    if (clawToken != null) {
        val click = AssistantProfileTracker.ScheduleClickType.TOGGLE_STATUS
        val params = mutableMapOf<String, Any>("claw_token" to clawToken, "click" to click.value)
        params["schedule_id"] = scheduleId
        params["schedule_type"] = "cron_job"
        params["position"] = index
        AppLogEventSink.onEvent("axon_mobile_assistant_schedule_click", params)
    }
    scheduleEditor.updateScheduleStatus(scheduleId, newStatus)
}
