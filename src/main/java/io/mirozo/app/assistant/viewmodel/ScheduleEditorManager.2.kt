package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.IntervalUnit
import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.data.Schedule
import io.mirozo.app.assistant.data.ScheduleDataState
import io.mirozo.app.assistant.data.ScheduleEditorState
import io.mirozo.app.assistant.data.ScheduleType
import io.mirozo.app.assistant.data.ToastEvent
import io.mirozo.app.assistant.data.displayMessage
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Holder that owns the scheduled-task editor state and the schedule list.
 */
internal class ScheduleEditorManager(
    private val profileRepository: ProfileRepository,
    private val scope: CoroutineScope,
    private val resourceProvider: AssistantViewModelAction,
    private val eventEmitter: suspend (ToastEvent) -> Unit,
) {
    private val _editorState = MutableStateFlow(ScheduleEditorState())
    val editorStateFlow: StateFlow<ScheduleEditorState> = _editorState.asStateFlow()

    private val _dataState = MutableStateFlow(ScheduleDataState())
    val dataStateFlow: StateFlow<ScheduleDataState> = _dataState.asStateFlow()

    fun loadSchedules() {
        // Guard against concurrent calls
        if (_dataState.value.isLoading) return
        Logger2.info("ScheduleEditorManager", "loadSchedules", null)
        _dataState.update { it.copy(isLoading = true) }

        scope.launch {
            runCatching { profileRepository.fetchSchedules(SchedulePageParams()) }
                .onSuccess { list ->
                    _dataState.update { it.copy(schedules = list, isLoading = false) }
                }
                .onFailure {
                    _dataState.update { it.copy(isLoading = false) }
                    showErrorToast(it)
                }
        }
    }

    fun refreshSchedules(silent: Boolean = false) {
        // Guard against concurrent calls
        if (_dataState.value.isRefreshing || _dataState.value.isLoading) return
        Logger2.info("ScheduleEditorManager", "refreshSchedules (silent=$silent)", null)

        // A silent refresh shows no spinner and, on failure, no toast and no state change.
        if (!silent) {
            _dataState.update { it.copy(isRefreshing = true) }
        }

        scope.launch {
            runCatching { profileRepository.fetchSchedules(SchedulePageParams()) }
                .onSuccess { list ->
                    _dataState.update { it.copy(schedules = list, hasMore = false, isRefreshing = false) }
                }
                .onFailure { e ->
                    if (!silent) {
                        _dataState.update { it.copy(isRefreshing = false) }
                        showErrorToast(e)
                    }
                }
        }
    }

    fun loadMoreSchedules() {
        val state = _dataState.value
        if (state.isLoadingMore || !state.hasMore || state.isLoading) return
        Logger2.info("ScheduleEditorManager", "loadMoreSchedules", null)

        _dataState.update { it.copy(isLoadingMore = true) }

        scope.launch {
            runCatching { profileRepository.fetchSchedules(SchedulePageParams()) }
                .onSuccess { list ->
                    _dataState.update {
                        it.copy(
                            schedules = it.schedules + list,
                            isLoadingMore = false
                        )
                    }
                }
                .onFailure { showErrorToast(it) }
        }
    }

    fun populateEditor(schedule: Schedule?) {
        if (schedule != null) {
            val cron = schedule.cronExpr
            // Once schedules are stored as "ONCE:<date> <time>". A missing time part defaults to
            // "10:00".
            val parsed = if (cron.startsWith("ONCE:")) {
                val raw = cron.removePrefix("ONCE:")
                val parts = raw.split(" ")
                ScheduleEditorState(
                    scheduleType = ScheduleType.Once,
                    selectedDate = parts.getOrElse(0) { "" },
                    selectedTime = parts.getOrElse(1) { "10:00" },
                )
            } else {
                // Anything else is read as a five-field cron: minute, hour, day of month, month,
                // day of week. The month field is ignored, and fewer than five fields gives the
                // default editor state.
                val fields = cron.trim().split(Regex("\\s+"))
                if (fields.size < 5) ScheduleEditorState() else {
                    val (min, hour, dom, _, dow) = fields
                    val minInt = min.toIntOrNull() ?: 0
                    val hourInt = hour.toIntOrNull() ?: 10
                    val timeStr = "%02d:%02d".format(hourInt, minInt)
                    when {
                        (min == "*" || min.startsWith("*/")) && hour == "*" && dom == "*" && dow == "*" -> {
                            val v = if (min == "*") 1 else min.removePrefix("*/").toIntOrNull() ?: 3
                            ScheduleEditorState(scheduleType = ScheduleType.RunEvery, intervalValue = v, intervalUnit = IntervalUnit.Minutes)
                        }
                        min == "0" && hour.startsWith("*/") && dom == "*" && dow == "*" -> {
                            val v = hour.removePrefix("*/").toIntOrNull() ?: 3
                            ScheduleEditorState(scheduleType = ScheduleType.RunEvery, intervalValue = v, intervalUnit = IntervalUnit.Hours)
                        }
                        min == "0" && hour == "0" && dom.startsWith("*/") && dow == "*" -> {
                            val v = dom.removePrefix("*/").toIntOrNull() ?: 3
                            ScheduleEditorState(scheduleType = ScheduleType.RunEvery, intervalValue = v, intervalUnit = IntervalUnit.Days)
                        }
                        // A fixed minute with every other field "*", such as "30 * * * *", gives
                        // "10:30", because the hour "*" parses to the default 10.
                        hour == "*" && dom == "*" && dow == "*" ->
                            ScheduleEditorState(scheduleType = ScheduleType.Hourly, selectedTime = timeStr)
                        dow != "*" && dom == "*" -> {
                            // Non-numeric entries are dropped, so "1,x,5" yields days {1, 5}.
                            val days = dow.split(",").mapNotNull { it.toIntOrNull() }.toSet()
                            ScheduleEditorState(scheduleType = ScheduleType.Weekly, selectedTime = timeStr, selectedDaysOfWeek = days)
                        }
                        dom != "*" && dow == "*" -> {
                            val days = dom.split(",").mapNotNull { it.toIntOrNull() }.toSet()
                            ScheduleEditorState(scheduleType = ScheduleType.Monthly, selectedTime = timeStr, selectedDaysOfMonth = days)
                        }
                        else -> ScheduleEditorState(scheduleType = ScheduleType.Daily, selectedTime = timeStr)
                    }
                }
            }
            // The name and prompt come from the schedule itself. editingSchedule makes
            // saveSchedule update it instead of creating a new one.
            _editorState.value = parsed.copy(
                isInitialized = true,
                editingSchedule = schedule,
                editorName = schedule.name,
                editorPrompt = schedule.prompt,
            )
        } else {
            _editorState.value = ScheduleEditorState(isInitialized = true)
        }
    }

    fun updateSelectedTime(time: String) {
        _editorState.update { it.copy(selectedTime = time) }
    }

    fun saveSchedule() {
        val state = _editorState.value
        if (state.isSaving) return

        _editorState.update { it.copy(isSaving = true) }

        // The cron is built from the snapshot taken before isSaving was set. Edits made after this
        // point are not saved.
        val cron = when (state.scheduleType) {
            ScheduleType.Once -> "ONCE:${state.selectedDate} ${state.selectedTime}"
            ScheduleType.Hourly -> {
                // selectedTime must be "H:M" with numeric parts. Otherwise the destructuring or
                // toInt throws here, outside runCatching.
                val (_, m) = state.selectedTime.split(":"); "${m.toInt()} * * * *"
            }
            ScheduleType.Daily -> {
                // Leading zeros are stripped, so "09:05" becomes "5 9 * * *".
                val (h, m) = state.selectedTime.split(":"); "${m.toInt()} ${h.toInt()} * * *"
            }
            ScheduleType.Weekly -> {
                val (h, m) = state.selectedTime.split(":")
                // Days are sorted so the same set always gives the same field: {5, 1} becomes
                // "1,5".
                val days = state.selectedDaysOfWeek.sorted().joinToString(",")
                "${m.toInt()} ${h.toInt()} * * $days"
            }
            ScheduleType.Monthly -> {
                val (h, m) = state.selectedTime.split(":")
                val days = state.selectedDaysOfMonth.sorted().joinToString(",")
                "${m.toInt()} ${h.toInt()} $days * *"
            }
            ScheduleType.RunEvery -> when (state.intervalUnit) {
                IntervalUnit.Minutes -> "*/${state.intervalValue} * * * *"
                IntervalUnit.Hours   -> "0 */${state.intervalValue} * * *"
                IntervalUnit.Days    -> "0 0 */${state.intervalValue} * *"
            }
        }

        // The device's current zone id is sent along so the server can read the cron in local
        // time.
        val tz = TimeZone.getDefault().id
        scope.launch {
            runCatching {
                val editing = state.editingSchedule
                if (editing != null) {
                    profileRepository.updateSchedule(editing.scheduleId, state.editorName, state.editorPrompt, cron, tz, false)
                } else {
                    profileRepository.createSchedule(state.editorName, state.editorPrompt, cron, tz, false)
                }
            }.onSuccess {
                eventEmitter(ToastEvent.Resource(R.string.Axon_Assistant_SaveSchedule_Toast))
                _editorState.update { it.copy(isSaving = false) }
            }.onFailure {
                _editorState.update { it.copy(isSaving = false) }
                showErrorToast(it)
            }
        }
    }

    private suspend fun showErrorToast(e: Throwable) {
        val message = e.displayMessage()
        // Errors without a display message fall back to the generic retry toast.
        if (message != null) {
            eventEmitter(ToastEvent.Text(message))
        } else {
            eventEmitter(ToastEvent.Resource(R.string.Axon_Common_UnknownErrorRetry_Toast))
        }
    }

    fun updateScheduleStatus(id: String, status: String) {
        scope.launch {
            runCatching { profileRepository.updateScheduleStatus(id, status) }
                .onFailure { showErrorToast(it) }
        }
    }

    fun deleteSchedule(id: String) {
        scope.launch {
            runCatching { profileRepository.deleteSchedule(id) }
                .onFailure { showErrorToast(it) }
        }
    }
}
