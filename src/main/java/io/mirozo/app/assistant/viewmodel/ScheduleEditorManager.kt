/*
 * Keeps two state flows, one for the schedule list with its loading flags and one for the editor
 * form, and changes both from coroutines launched on the supplied scope. The list is filled by
 * loadSchedules (cache first, then the first page), refreshSchedules, loadMoreSchedules and
 * repository pushes; each successful fetch or push replaces the whole ScheduleDataState, so every
 * field it does not set returns to the ScheduleDataState() defaults. The editor runs
 * populateEditor, which parses a cron string into form fields, then saveSchedule, which rebuilds
 * the string through cronOf and creates or updates the schedule. A successful save triggers a
 * silent refresh, and failures reach the user through showErrorToast.
 */
package io.mirozo.app.assistant.viewmodel

import assistant.tracking.AssistantEventReporter
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.IntervalUnit
import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.data.Schedule
import io.mirozo.app.assistant.data.ScheduleDataState
import io.mirozo.app.assistant.data.ScheduleEditorState
import io.mirozo.app.assistant.data.ScheduleType
import io.mirozo.app.assistant.data.ToastEvent
import io.mirozo.app.assistant.data.displayMessage
import io.mirozo.app.assistant.monitor.AssistantCronJobTracker
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Owns the scheduled-task (cron job) list and the editor state, runs schedule loading and editing
 * against profileRepository on the view model's scope, and reports failures through onToast.
 */
class ScheduleEditorManager(
    val profileRepository: ProfileRepository,
    private val viewModelScope: CoroutineScope,
    private val clawTokenProvider: () -> String?,
    private val onToast: suspend (ToastEvent) -> Unit,
) {
    /**
     * The mutable source behind editorStateFlow; every editor change made by this class goes
     * through it.
     */
    val editorState = MutableStateFlow(ScheduleEditorState())
    val editorStateFlow: StateFlow<ScheduleEditorState> = editorState.asStateFlow()

    /**
     * Holds the list, hasMore and the isLoading, isRefreshing and isLoadingMore flags that the
     * fetch methods read as guards before starting.
     */
    val dataState = MutableStateFlow(ScheduleDataState())
    val dataStateFlow: StateFlow<ScheduleDataState> = dataState.asStateFlow()

    fun loadSchedules() {
        // Guard against concurrent calls
        if (dataState.value.isLoading) return
        Logger2.info("ScheduleEditorManager", "loadSchedules", null)
        // isLoading is set before launching, so a call made right after this one sees it and
        // returns.
        dataState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // Show cached schedules first, then fetch the latest list from the network
            val cached = profileRepository.getSchedulesFromCache().getOrNull()
            // On a cache hit the cached list shows at once, and isLoading stays true only if the
            // cache is empty: zero cached items keep loading on, three clear it. The network
            // result below still overwrites this state.
            if (cached != null) {
                Logger2.info("ScheduleEditorManager", "loadSchedules: cache hit, ${cached.size} items")
                dataState.update { it.copy(schedules = cached, isLoading = cached.isEmpty()) }
            }
            // reload = true asks for the first page. hasMore == true turns a null into false. On
            // failure the cached list, if any, stays visible next to the error.
            profileRepository.fetchSchedules(reload = true).fold(
                onSuccess = { (schedules, hasMore) ->
                    Logger2.info("ScheduleEditorManager", "loadSchedules: network success, ${schedules.size} items")
                    dataState.value = ScheduleDataState(schedules = schedules, hasMore = hasMore == true)
                },
                onFailure = { e ->
                    Logger2.error("ScheduleEditorManager", "loadSchedules: network failed", e)
                    dataState.update { it.copy(isLoading = false, error = e.message) }
                },
            )
        }
    }

    /**
     * A silent refresh never sets isRefreshing, and on failure it sets no error and shows no
     * toast, so a failed background refresh leaves the list as it was.
     */
    fun refreshSchedules(silent: Boolean = false) {
        // Guard against concurrent calls
        if (dataState.value.isRefreshing || dataState.value.isLoading) return
        Logger2.info("ScheduleEditorManager", "refreshSchedules (silent=$silent)", null)
        if (!silent) {
            dataState.update { it.copy(isRefreshing = true) }
        }
        viewModelScope.launch {
            profileRepository.fetchSchedules(reload = true).fold(
                onSuccess = { (schedules, hasMore) ->
                    dataState.value = ScheduleDataState(schedules = schedules, hasMore = hasMore == true)
                },
                onFailure = { e ->
                    Logger2.error("ScheduleEditorManager", "refreshSchedules: failed", e)
                    if (!silent) {
                        dataState.update { it.copy(isRefreshing = false, error = e.message) }
                        showErrorToast(e)
                    }
                },
            )
        }
    }

    /**
     * Paging runs only while hasMore is true and no first load or other page load is running.
     */
    fun loadMoreSchedules() {
        val state = dataState.value
        if (state.isLoadingMore || !state.hasMore || state.isLoading) return
        Logger2.info("ScheduleEditorManager", "loadMoreSchedules", null)
        dataState.update { it.copy(isLoadingMore = true) }
        viewModelScope.launch {
            // reload = false asks for the next page, and the list shown becomes exactly what the
            // repository returns, so earlier pages stay only if it returns them together.
            profileRepository.fetchSchedules(reload = false).fold(
                onSuccess = { (schedules, hasMore) ->
                    dataState.value = ScheduleDataState(schedules = schedules, hasMore = hasMore == true)
                },
                onFailure = { e ->
                    Logger2.error("ScheduleEditorManager", "loadMoreSchedules: failed", e)
                    dataState.update { it.copy(isLoadingMore = false, error = e.message) }
                    showErrorToast(e)
                },
            )
        }
    }

    /** Each push from the repository replaces the whole list. */
    fun registerScheduleListener() {
        viewModelScope.launch {
            // The callback gets untyped values: schedules is cast unchecked to List<Schedule>, and
            // hasMore counts only when it equals Boolean true.
            profileRepository.registerScheduleUpdateListener(OBSERVER_ID) { schedules: Any?, hasMore: Any? ->
                @Suppress("UNCHECKED_CAST")
                dataState.value = ScheduleDataState(schedules = schedules as List<Schedule>, hasMore = hasMore == true)
            }
        }
    }

    /**
     * A null schedule opens an empty editor with default fields. Otherwise cronExpr is parsed into
     * form fields, and then the schedule's name, prompt, time zone and the schedule itself are
     * laid over them.
     */
    fun populateEditor(schedule: Schedule?) {
        if (schedule != null) {
            val cron = schedule.cronExpr
            val parsed = if (cron.startsWith("ONCE:")) {
                // One-shot schedules use the "ONCE:<date> <time>" form written by cronOf, split on
                // single spaces; a missing date becomes "" and a missing time "10:00", and extra
                // parts are ignored.
                val raw = cron.removePrefix("ONCE:")
                val parts = raw.split(" ")
                ScheduleEditorState(
                    scheduleType = ScheduleType.Once,
                    selectedDate = parts.getOrElse(0) { "" },
                    selectedTime = parts.getOrElse(1) { "10:00" },
                )
            } else {
                // Fields are split on runs of whitespace. Fewer than five gives a default editor,
                // and the fourth (month) field and anything past the fifth are ignored.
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
                        hour == "*" && dom == "*" && dow == "*" ->
                            ScheduleEditorState(scheduleType = ScheduleType.Hourly, selectedTime = timeStr)
                        // Non-numeric entries, ranges included, are dropped, so "1,3,1-5" gives
                        // {1, 3}. When both day fields are set, the pattern falls through to
                        // Daily.
                        dow != "*" && dom == "*" -> {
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
            editorState.value = parsed.copy(
                isVisible = true,
                editingSchedule = schedule,
                name = schedule.name,
                prompt = schedule.prompt,
                timeZone = schedule.timezone,
            )
        } else {
            editorState.value = ScheduleEditorState(isVisible = true)
        }
    }

    /**
     * The text is stored as given. cronOf later expects numeric "H:M", and any other value makes
     * saveSchedule stop quietly.
     */
    fun updateSelectedTime(time: String) {
        editorState.update { it.copy(selectedTime = time) }
    }

    fun saveSchedule() {
        val state = editorState.value
        // isSaving blocks a second save until this one ends, either through the reset on failure
        // or the editor reset on success.
        if (state.isSaving) return
        editorState.update { it.copy(isSaving = true) }

        // The cron is built from the snapshot taken before isSaving was set. Edits made after this
        // point are not saved. Time parts must be numeric "H:M".
        val cron = runCatching { cronOf(state) }.getOrElse {
            // cronOf fails when the time has no colon or a part is not a number, for example "9"
            // or "ab:cd". The save then ends with no toast and no tracking event.
            editorState.update { it.copy(isSaving = false) }
            return
        }
        // The editor's zone id, or else the device's current zone id, is sent along so the server
        // can read the cron in local time. Only one-shot schedules run once.
        val tz = state.timeZone ?: TimeZone.getDefault().id
        val isOnce = state.scheduleType == ScheduleType.Once
        val editing = state.editingSchedule
        viewModelScope.launch {
            // A set editingSchedule means an update by its id. Otherwise a new schedule is
            // created, which needs a token.
            val result = if (editing != null) {
                profileRepository.updateSchedule(
                    id = editing.id,
                    name = state.name,
                    cronExpr = cron,
                    timezone = tz,
                    prompt = state.prompt,
                    runOnce = isOnce,
                )
            } else {
                // Without a token the save ends with isSaving reset, no toast and no tracking
                // event.
                val clawToken = clawTokenProvider() ?: run {
                    editorState.update { it.copy(isSaving = false) }
                    return@launch
                }
                profileRepository.createSchedule(state.name, cron, tz, state.prompt, clawToken, isOnce)
            }
            // The mode comes from the snapshot, so it matches the request that was actually sent.
            val mode = if (editing != null) AssistantCronJobTracker.EditorMode.EDIT else AssistantCronJobTracker.EditorMode.CREATE
            result.fold(
                onSuccess = { schedule ->
                    Logger2.info("ScheduleEditorManager", "saveSchedule success: id=${schedule.id}")
                    AssistantEventReporter.trackCronJobSave(mode, "success", cronExpression = cron)
                    editorState.value = ScheduleEditorState()
                    onToast(ToastEvent.Resource(R.string.Axon_Assistant_SaveSchedule_Toast))
                    refreshSchedules(silent = true)
                },
                onFailure = { e ->
                    Logger2.error("ScheduleEditorManager", "saveSchedule failed: ${e.message}", e)
                    AssistantEventReporter.trackCronJobSave(mode, "fail", e.message ?: "unknown_error")
                    editorState.update { it.copy(isSaving = false) }
                    showErrorToast(e)
                },
            )
        }
    }

    fun updateScheduleStatus(scheduleId: String, status: String) {
        // The schedule is looked up in the loaded list, so an id that is not loaded does nothing.
        // Name, cron and time zone are resent from that copy with the new status.
        val schedule = dataState.value.schedules.firstOrNull { it.id == scheduleId } ?: return
        viewModelScope.launch {
            profileRepository.updateSchedule(
                id = scheduleId,
                name = schedule.name,
                cronExpr = schedule.cronExpr,
                timezone = schedule.timezone,
                status = status,
            ).fold(
                onSuccess = {
                    Logger2.info("ScheduleEditorManager", "updateScheduleStatus success: id=$scheduleId, status=$status")
                    dataState.update { s ->
                        s.copy(schedules = s.schedules.map { schedule ->
                            if (schedule.id == scheduleId) schedule.copy(status = status) else schedule
                        })
                    }
                },
                onFailure = { e ->
                    Logger2.error("ScheduleEditorManager", "updateScheduleStatus failed: ${e.message}", e)
                    showErrorToast(e)
                },
            )
        }
    }

    /** Success closes the editor and drops the schedule from the list. */
    fun deleteSchedule(scheduleId: String) {
        viewModelScope.launch {
            // On failure the list and the editor stay as they were.
            profileRepository.deleteSchedule(scheduleId).fold(
                onSuccess = {
                    Logger2.info("ScheduleEditorManager", "deleteSchedule success: id=$scheduleId")
                    editorState.value = ScheduleEditorState()
                    dataState.update { s -> s.copy(schedules = s.schedules.filter { it.id != scheduleId }) }
                },
                onFailure = { e ->
                    Logger2.error("ScheduleEditorManager", "deleteSchedule failed: ${e.message}", e)
                    showErrorToast(e)
                },
            )
        }
    }

    private suspend fun showErrorToast(e: Throwable) {
        // Errors with no display message get the generic retry text.
        val message = e.displayMessage()
        if (message != null) {
            onToast(ToastEvent.Text(message))
        } else {
            onToast(ToastEvent.Resource(R.string.Axon_Common_UnknownErrorRetry_Toast))
        }
    }

    companion object {
        /**
         * Each registerScheduleListener call registers under this same id.
         */
        private const val OBSERVER_ID = "assistant_schedule_update"

        /** The cron expression the editor state stands for; leading zeros are stripped. */
        internal fun cronOf(state: ScheduleEditorState): String = when (state.scheduleType) {
            // One-shot schedules are stored as this pseudo-cron, which populateEditor spots by its
            // prefix.
            ScheduleType.Once -> "ONCE:${state.selectedDate} ${state.selectedTime}"
            ScheduleType.Hourly -> {
                // Only the minute is kept: "09:05" gives "5 * * * *".
                val (_, m) = state.selectedTime.split(":"); "${m.toInt()} * * * *"
            }
            ScheduleType.Daily -> {
                // "09:05" becomes "5 9 * * *".
                val (h, m) = state.selectedTime.split(":"); "${m.toInt()} ${h.toInt()} * * *"
            }
            ScheduleType.Weekly -> {
                val (h, m) = state.selectedTime.split(":")
                // Days are sorted ascending before joining, so {5, 1, 3} becomes "1,3,5" in the
                // day-of-week field.
                val days = state.selectedDaysOfWeek.sorted().joinToString(",")
                "${m.toInt()} ${h.toInt()} * * $days"
            }
            ScheduleType.Monthly -> {
                val (h, m) = state.selectedTime.split(":")
                // Days go into the day-of-month field: "09:05" with {15, 1} gives "5 9 1,15 * *".
                val days = state.selectedDaysOfMonth.sorted().joinToString(",")
                "${m.toInt()} ${h.toInt()} $days * *"
            }
            ScheduleType.RunEvery -> when (state.intervalUnit) {
                IntervalUnit.Minutes -> "*/${state.intervalValue} * * * *"
                IntervalUnit.Hours -> "0 */${state.intervalValue} * * *"
                IntervalUnit.Days -> "0 0 */${state.intervalValue} * *"
            }
        }
    }
}
