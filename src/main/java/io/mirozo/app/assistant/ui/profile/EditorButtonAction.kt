/*
 * Handles the schedule editor's two buttons: kind 0 logs a save click and asks the manager to
 * save, while any other kind logs a cancel click and resets the manager's editor state. Both
 * branches read the shared editor state first, to tag the event as create or edit mode before
 * acting on it.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.runtime.State
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.data.ScheduleEditorState
import io.mirozo.app.assistant.monitor.AssistantCronJobTracker
import io.mirozo.app.assistant.viewmodel.ScheduleEditorManager

internal class EditorButtonAction(
    private val viewModel: ScheduleEditorManager,
    private val editorState: State<ScheduleEditorState>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null editingSchedule means a new schedule is being created; any non-null one
                // marks the event as an edit.
                val editorMode = if (editorState.value.editingSchedule == null) AssistantCronJobTracker.EditorMode.CREATE else AssistantCronJobTracker.EditorMode.EDIT
                AppLogEventSink.onEvent(
                    "axon_mobile_assistant_cronjob_editor_click",
                    mapOf(
                        "click" to AssistantCronJobTracker.EditorClickType.SAVE.value,
                        "mode" to editorMode.value
                    )
                )
                // The click is logged before saving, so the event is recorded even if saveSchedule
                // throws.
                viewModel.saveSchedule()
            }
            else -> {
                val mode = if (editorState.value.editingSchedule == null) AssistantCronJobTracker.EditorMode.CREATE else AssistantCronJobTracker.EditorMode.EDIT
                AppLogEventSink.onEvent(
                    "axon_mobile_assistant_cronjob_editor_click",
                    mapOf(
                        "click" to AssistantCronJobTracker.EditorClickType.CANCEL.value,
                        "mode" to mode.value
                    )
                )
                // Replacing the whole state with a default instance discards the unsaved input
                // instead of saving it.
                viewModel.editorState.value = ScheduleEditorState()
            }
        }
    }
}
