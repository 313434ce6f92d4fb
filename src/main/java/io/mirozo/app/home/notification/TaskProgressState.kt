/*
 * Holds a snapshot of one page's task counts and title. fromAxonTaskList tallies a task list by
 * status, and hasActiveTasks reports whether any to-do or in-progress work remains.
 */
package io.mirozo.app.home.notification

import com.bytedance.axon.axon_android.AxonTaskInfo
import com.bytedance.axon.axon_android.TaskStatus

/**
 * Represents the current progress state of a page's tasks.
 */
data class TaskProgressState(
    val pageToken: String,
    val pageTitle: String,
    val totalCount: Int,
    val completedCount: Int,
    val inProgressCount: Int,
    val todoCount: Int,
    val currentTaskName: String?
) {
    /**
     * Completed tasks on their own never count as active.
     */
    val hasActiveTasks: Boolean get() = inProgressCount > 0 || todoCount > 0

    companion object {
        /**
         * Create TaskProgressState from a list of AxonTaskInfo.
         */
        fun fromAxonTaskList(
            pageToken: String,
            pageTitle: String,
            tasks: List<AxonTaskInfo>
        ): TaskProgressState {
            val completed = tasks.count { it.taskStatus == TaskStatus.Completed }
            val inProgress = tasks.count { it.taskStatus == TaskStatus.InProgress }
            val todo = tasks.count { it.taskStatus == TaskStatus.Todo }
            // The first in-progress task in list order names the current task; the name is null
            // when none is in progress.
            val currentTask = tasks.firstOrNull { it.taskStatus == TaskStatus.InProgress }

            return TaskProgressState(
                pageToken = pageToken,
                pageTitle = pageTitle,
                totalCount = tasks.size,
                completedCount = completed,
                inProgressCount = inProgress,
                todoCount = todo,
                currentTaskName = currentTask?.taskName
            )
        }
    }
}
