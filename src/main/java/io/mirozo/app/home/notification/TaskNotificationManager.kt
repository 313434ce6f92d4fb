package io.mirozo.app.home.notification

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.home.ui.ChatViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger2.logDebug
import logging.Logger2.logWarning

/**
 * Core manager for task notification system.
 *
 * Responsibilities:
 * 1. Monitor current ChatViewModel's task list changes
 * 2. Calculate Task progress (total/completed/in_progress/current_task)
 * 3. Start/Update foreground service notification
 * 4. Handle notification state when page switches
 *
 * Uses WeakReference to avoid memory leaks from detached ChatViewModel.
 */
@Singleton
class TaskNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Main keeps every field on one thread. SupervisorJob stops a failing collector from
     * cancelling the other collector or the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var currentChatViewModel: WeakReference<ChatViewModel>? = null
    private var currentPageToken: String? = null
    private var currentPageTitle: String = ""

    private var taskListJob: Job? = null    // Observes ChatViewModel.taskList
    private var pageTitleJob: Job? = null   // Observes ChatViewModel.pageTitle

    private var isForegroundServiceRunning = false

    /**
     * Called when a page's ChatViewModel becomes active.
     * Starts observing that ViewModel's task list changes.
     */
    fun attachChatViewModel(viewModel: ChatViewModel) {
        logError("attachChatViewModel: pageToken=", viewModel.pageToken, TAG, null)

        // Old collectors are cancelled before the fields change. Otherwise they would keep
        // updating the title and the service for the previous page.
        detachCurrentViewModel()

        currentChatViewModel = WeakReference(viewModel)
        currentPageToken = viewModel.pageToken
        observePageTitle(viewModel)
        startTaskListObservation()
    }

    /**
     * Called when a ChatViewModel is released.
     * Stops observation and the foreground service.
     */
    fun detachChatViewModel(viewModel: ChatViewModel) {
        // Identity check. A late detach from a previously attached ViewModel is ignored, so the
        // page attached now keeps its observation and service.
        if (currentChatViewModel?.get() === viewModel) {
            logError("detachChatViewModel: pageToken=", viewModel.pageToken, TAG, null)
            detachCurrentViewModel()
            stopForegroundService()
        }
    }

    private fun detachCurrentViewModel() {
        stopTaskListObservation()
        pageTitleJob?.cancel()
        pageTitleJob = null
        currentChatViewModel = null
        currentPageToken = null
        currentPageTitle = ""
    }

    /**
     * Observe page title flow from the ChatViewModel.
     */
    private fun observePageTitle(chatViewModel: ChatViewModel) {
        pageTitleJob?.cancel()
        pageTitleJob = scope.launch {
            chatViewModel.pageTitle.collectLatest { title ->
                currentPageTitle = title
            }
        }
    }

    /**
     * Start or update the foreground service notification.
     */
    private fun startOrUpdateForegroundService(state: TaskProgressState) {
        // The flag is set only after start, so later emissions send updates instead of starting
        // the service again.
        if (isForegroundServiceRunning) {
            TaskForegroundService.updateNotification(context, state)
        } else {
            TaskForegroundService.start(context, state)
            isForegroundServiceRunning = true
        }
        logDebug(TAG, "Foreground service: ${state.completedCount}/${state.totalCount}", null)
    }

    /**
     * Stop the foreground service.
     */
    private fun stopForegroundService() {
        if (isForegroundServiceRunning) {
            TaskForegroundService.stop(context)
            isForegroundServiceRunning = false
            logDebug(TAG, "Foreground service stopped", null)
        }
    }

    /**
     * Observe ChatViewModel's taskList flow for task progress updates.
     */
    private fun startTaskListObservation() {
        // Use WeakReference to avoid memory leak
        val weakRef = currentChatViewModel ?: return
        val viewModel = weakRef.get() ?: return
        // The token is read once here, so every state from this collector carries the page token
        // it was attached with.
        val targetPageToken = currentPageToken ?: return

        taskListJob?.cancel()
        taskListJob = scope.launch {
            // collectLatest cancels the handling of an older task list when a newer one arrives
            // before it finishes.
            viewModel.taskList.collectLatest { tasks ->
                // Check if ViewModel has been GC'd
                val vmRef = currentChatViewModel
                // If the reference is cleared or was detached, the service is stopped and this
                // emission produces no notification.
                if (vmRef?.get() == null) {
                    logWarning(TAG, "ChatViewModel has been GC'd, stopping foreground service", null)
                    stopForegroundService()
                    return@collectLatest
                }

                // The title is read at emission time. A title change alone does not refresh the
                // notification until the next task list arrives.
                val state = TaskProgressState.fromAxonTaskList(targetPageToken, currentPageTitle, tasks)

                // Only show foreground service if there are active tasks
                if (state.hasActiveTasks && state.totalCount > 0) {
                    startOrUpdateForegroundService(state)
                } else {
                    // No active tasks, stop the service
                    stopForegroundService()
                }
            }
        }

        logDebug(TAG, "Started task list observation for pageToken=$targetPageToken", null)
    }

    private fun stopTaskListObservation() {
        taskListJob?.cancel()
        taskListJob = null
    }

    /**
     * Clean up resources.
     */
    fun destroy() {
        detachCurrentViewModel()
        stopForegroundService()
        // The scope is cancelled last. After this, later attach calls launch no running
        // collectors.
        scope.cancel()
        logDebug(TAG, "TaskNotificationManager destroyed", null)
    }

    companion object {
        private const val DEBOUNCE_MILLIS = 300L
        private const val TAG = "TaskNotificationManager"
    }
}
