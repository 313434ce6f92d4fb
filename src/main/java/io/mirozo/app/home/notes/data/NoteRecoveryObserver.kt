/*
 * Feeds SDK note-recovery notifications into the repository's shared pending flag and event
 * stream. Every flag write and every event emission is posted to repository.mainHandler rather
 * than run on the SDK's calling thread. AudioSaving marks a change from no pending tasks to some,
 * and AudioUploaded marks each completed task.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.NoteRecoveryCallback
import com.bytedance.axon.axon_android.NoteRecoveryTaskInfo
import io.mirozo.app.appdebugger.logError
import logging.Logger2

class NoteRecoveryObserver(
    private val repository: NotesRepository
) : NoteRecoveryCallback {
    override fun onTasksChanged(tasks: List<NoteRecoveryTaskInfo>) {
        val hasTasks = tasks.isNotEmpty()
        // The old flag is read before posting. With false stored and two tasks reported,
        // AudioSaving fires and the flag becomes true, and a later report of one task emits
        // nothing.
        val hadTasks = repository._hasRecoveryTasks.value
        Logger2.info("NotesRepository", "NoteRecovery onTasksChanged: taskCount=${tasks.size}, hasPending=$hasTasks, hadPending=$hadTasks", null)
        repository.mainHandler.post {
            // Detect task added (false -> true): audio saving started
            if (!hadTasks && hasTasks) {
                Logger2.info("NotesRepository", "NoteRecovery: emitting AudioSaving event", null)
                repository._recoveryEvent.tryEmit(RecoveryEvent.AudioSaving)
            }
            repository._hasRecoveryTasks.value = hasTasks
        }
    }

    override fun onTaskCompleted(taskInfo: NoteRecoveryTaskInfo) {
        logError("NoteRecovery onTaskCompleted: taskId=", taskInfo.handleId, "NotesRepository", null)
        repository.mainHandler.post {
            // Emit AudioUploaded once a recovery task has completed
            Logger2.info("NotesRepository", "NoteRecovery: emitting AudioUploaded event", null)
            repository._recoveryEvent.tryEmit(RecoveryEvent.AudioUploaded)
            // Update hasRecoveryTasks after task completion
            val hasPendingNow = repository.noteRecoveryManager?.hasPending() == true
            repository._hasRecoveryTasks.value = hasPendingNow
        }
    }

    /**
     * The pending flag is left as it is; only onTasksChanged or onTaskCompleted update it.
     */
    override fun onTaskFailed(taskId: String, error: String) {
        Logger2.error("NotesRepository", "NoteRecovery onTaskFailed: taskId=$taskId, error=$error", null)
        // Task failure doesn't emit an event
    }
}
