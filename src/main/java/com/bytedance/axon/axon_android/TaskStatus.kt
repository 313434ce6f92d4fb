/*
 * Defines the three task states and maps each one to its axon.proto constant or to an integer code
 * from 0 to 2; fromInt reverses the integer mapping.
 */
package com.bytedance.axon.axon_android

enum class TaskStatus {
    Todo,
    InProgress,
    Completed,
    ;

    fun into(): axon.proto.TaskStatus {
        return when (this) {
            TaskStatus.Todo -> axon.proto.TaskStatus.VAR_TASK_STATUS_TODO
            TaskStatus.InProgress -> axon.proto.TaskStatus.VAR_TASK_STATUS_IN_PROGRESS
            TaskStatus.Completed -> axon.proto.TaskStatus.VAR_TASK_STATUS_COMPLETED
        }
    }

    /**
     * Converts TaskStatus to Int value.
     */
    fun intoInt(): Int {
        return when (this) {
            TaskStatus.Todo -> 0
            TaskStatus.InProgress -> 1
            TaskStatus.Completed -> 2
        }
    }

    companion object {
        @JvmStatic
        fun fromInt(value: Int): TaskStatus {
            // Any value outside 0..2, for example 3, throws RuntimeException; for each status,
            // fromInt(status.intoInt()) returns that status.
            return when (value) {
                0 -> TaskStatus.Todo
                1 -> TaskStatus.InProgress
                2 -> TaskStatus.Completed
                else -> throw RuntimeException("Unmatched primitive enum value: TaskStatus with ")
            }
        }
    }
}
