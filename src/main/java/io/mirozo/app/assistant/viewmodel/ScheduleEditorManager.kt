package io.mirozo.app.assistant.viewmodel

import io.mirozo.app.assistant.data.ProfileRepository
import io.mirozo.app.assistant.data.ScheduleDataState
import io.mirozo.app.assistant.data.ScheduleEditorState
import io.mirozo.app.assistant.data.ScheduleType
import io.mirozo.app.assistant.monitor.AssistantCronJobTracker
import assistant.tracking.AssistantEventReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger2

/**
 * Runs schedule loading and editing against profileRepository and writes the results into two
 * state flows that the caller passes in and shares.
 */
class ScheduleEditorManager(
    private val profileRepository: ProfileRepository,
    private val resourceProvider: AssistantViewModelResultAction,
    private val editorState: MutableStateFlow<ScheduleEditorState>,
    private val dataState: MutableStateFlow<ScheduleDataState>,
) {
    suspend fun loadSchedules() {
        // Show cached schedules first, then fetch the latest list from the network
        val cachedResult = profileRepository.getSchedulesFromCache()
        // A failed or null cache read is ignored, and the network fetch below still runs.
        if (cachedResult.isSuccess) {
            val cached = cachedResult.getOrNull()
            if (cached != null) {
                Logger2.info("ScheduleEditorManager", "loadSchedules: cache hit, ${cached.size} items")
                // An empty cache keeps isLoading true, so the screen keeps waiting for the network
                // result instead of showing an empty list.
                dataState.update { it.copy(
                    schedules = cached, isLoading = cached.isEmpty()
                ) }
            }
        }
        // On success this builds a fresh ScheduleDataState instead of copying, so every field
        // except schedules and hasMore goes back to its default. That also drops the cached list
        // and any earlier error.
        profileRepository.fetchSchedules(useCache = true).fold(
            onSuccess = { (schedules, hasMore) ->
                Logger2.info("ScheduleEditorManager", "loadSchedules: network success, ${schedules.size} items")
                dataState.update { ScheduleDataState(schedules = schedules, hasMore = hasMore) }
            },
            onFailure = { e ->
            Logger2.error("ScheduleEditorManager", "loadSchedules: network failed", e)
            dataState.update { it.copy(isLoading = false, error = e.message) }
        })
    }

    suspend fun refreshSchedules(silent: Boolean) {
        val result = profileRepository.fetchSchedules(useCache = true)
        result.fold(
            onSuccess = { (schedules, hasMore) ->
                dataState.update { ScheduleDataState(schedules = schedules, hasMore = hasMore) }
            },
            onFailure = { e ->
            Logger2.error("ScheduleEditorManager", "refreshSchedules: failed", e)
            if (!silent) {
                    // A silent refresh leaves the state untouched on failure, so no error is shown
                    // and isRefreshing is not reset here.
                    dataState.update { it.copy(isRefreshing = false, error = e.message) }
                }
            }
        )
    }

    suspend fun registerScheduleListener() {
        // Each push from the repository replaces the whole data state.
        profileRepository.registerScheduleUpdateListener("assistant_schedule_update") { schedules, hasMore ->
            dataState.value = ScheduleDataState(schedules = schedules, hasMore = hasMore)
        }
    }

    /**
     * The result replaces schedules instead of appending, so the list shows exactly what
     * fetchSchedules returns.
     */
    suspend fun loadMoreSchedules() {
        profileRepository.fetchSchedules(useCache = false).fold(
            onSuccess = { (schedules, hasMore) ->
                dataState.update { ScheduleDataState(schedules = schedules, hasMore = hasMore) }
            },
            onFailure = { e ->
            Logger2.error("ScheduleEditorManager", "loadMoreSchedules: failed", e)
            dataState.update { it.copy(isLoadingMore = false, error = e.message) }
            })
    }

    suspend fun saveSchedule(state: ScheduleEditorState, cron: String, tz: String?) {
        // Only one-shot schedules are saved with lightContext set to true.
        val isOnce = state.scheduleType == ScheduleType.Once
        val result = if (state.editingSchedule != null) {
            profileRepository.updateSchedule(
                cronJobId = state.editingSchedule.id,
                name = state.name,
                cron = cron,
                timezone = tz,
                message = state.prompt,
                lightContext = isOnce
            )
        } else {
            // A missing claw token aborts the creation: isSaving is cleared and nothing is tracked
            // or shown to the user.
            val clawToken = AssistantViewModel.clawTokenOf(resourceProvider.viewModel) ?: run {
                editorState.update { it.copy(isSaving = false) }
                return
            }
            // Creation needs a non-null tz. A null value throws here.
            profileRepository.createSchedule(
                name = state.name, cron = cron, timezone = tz!!,
                message = state.prompt, clawToken = clawToken,
                lightContext = isOnce
            )
        }

        result.fold(
            onSuccess = { schedule ->
                        Logger2.info(
                    "ScheduleEditorManager",
                    "saveSchedule success: id=${schedule.id}"
                )
                AssistantEventReporter.trackCronJobSave(
                    if (state.editingSchedule != null) AssistantCronJobTracker.EditorMode.EDIT else AssistantCronJobTracker.EditorMode.CREATE,
                    "success",
                    frequency = cron
                )
                editorState.value = ScheduleEditorState()
            },
            onFailure = { e ->
                        Logger2.error("ScheduleEditorManager", "saveSchedule failed: ${e.message}", e)
                AssistantEventReporter.trackCronJobSave(
                    if (state.editingSchedule != null) AssistantCronJobTracker.EditorMode.EDIT else AssistantCronJobTracker.EditorMode.CREATE,
                    "fail",
                    e.message ?: "unknown_error"
                )
                editorState.update { it.copy(isSaving = false) }
                showErrorToast(e)
            })
    }

    /**
     * The local status changes only after the server confirms it.
     */
    suspend fun updateScheduleStatus(scheduleId: String, status: String) {
        profileRepository.updateSchedule(
            cronJobId = scheduleId,
            status = status
        ).fold(
            onSuccess = {
                        Logger2.info(
                    "ScheduleEditorManager",
                    "updateScheduleStatus success: id=$scheduleId, status=$status"
                )
                dataState.update { s ->
                    s.copy(schedules = s.schedules.map { schedule ->
                        if (schedule.id == scheduleId) schedule.copy(status = status) else schedule
                    })
                }
            },
            onFailure = { e ->
            Logger2.error("ScheduleEditorManager", "updateScheduleStatus failed: ${e.message}", e)
            dataState.update { it.copy() }
            showErrorToast(e)
        }
        )
    }

    /**
     * Success resets the editor, but the list in dataState is not changed here.
     */
    suspend fun deleteSchedule(scheduleId: String) {
        profileRepository.deleteSchedule(scheduleId).fold(
            onSuccess = {
                        Logger2.info("ScheduleEditorManager", "deleteSchedule success: id=$scheduleId")
                editorState.value = ScheduleEditorState()
            },
            onFailure = { e ->
            Logger2.error("ScheduleEditorManager", "deleteSchedule failed: ${e.message}", e)
            showErrorToast(e)
        }
        )
    }
}
