/*
 * Callback contract for note recovery task list changes, completions and failures.
 */
package com.bytedance.axon.axon_android

interface NoteRecoveryCallback {
    fun onTasksChanged(tasks: List<NoteRecoveryTaskInfo>)

    fun onTaskCompleted(taskInfo: NoteRecoveryTaskInfo)

    fun onTaskFailed(handleId: String, error: String)
}
