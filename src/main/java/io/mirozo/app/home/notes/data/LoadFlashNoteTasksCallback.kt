/*
 * Resumes a coroutine with one batch of flash-note tasks. It repackages the SDK state into a
 * FlashNoteTaskListResult, or into a failure carrying the SDK error text.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.FlashNoteTaskListCallback
import com.bytedance.axon.axon_android.FlashNoteTaskListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.Logger2
import util.RememberHelper

class LoadFlashNoteTasksCallback(
    private val continuation: Continuation<Result<FlashNoteTaskListResult>>
) : FlashNoteTaskListCallback {
    override fun onSuccess(state: FlashNoteTaskListState) {
        RememberHelper.logCount("loadFlashNoteTasks success: ", state.tasks.size, " tasks", "NotesRepository", null)
        // tasks and hasMore are copied unchanged from the SDK state. An empty task list is still a
        // success, and hasMore is not checked here.
        continuation.resume(
            Result.success(
                FlashNoteTaskListResult(
                    tasks = state.tasks,
                    hasMore = state.hasMore
                )
            )
        )
    }

    override fun onFailed(error: String) {
        Logger2.error("NotesRepository", "loadFlashNoteTasks failed: $error", null)
        continuation.resume(Result.failure(Exception(error)))
    }
}
