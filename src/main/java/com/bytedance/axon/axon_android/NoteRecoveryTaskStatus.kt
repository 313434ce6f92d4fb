/*
 * Defines the four task states and gives them two encodings: into() maps each to the generated
 * axon.proto enum constant, and intoInt() and fromInt() map them to and from the integers 0 to 3.
 */
package com.bytedance.axon.axon_android

enum class NoteRecoveryTaskStatus {
    Pending,
    Processing,
    Completed,
    Failed;
    fun into(): axon.proto.NoteRecoveryTaskStatus {
        return when (this) {
            Pending -> axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PENDING
            Processing -> axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_PROCESSING
            Completed -> axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_COMPLETED
            Failed -> axon.proto.NoteRecoveryTaskStatus.VAR_NOTE_RECOVERY_TASK_STATUS_FAILED
        }
    }

    /**
     * The numbers are written out rather than taken from ordinal, so reordering the constants
     * leaves them unchanged, but fromInt must be kept in step with this mapping.
     */
    fun intoInt(): Int {
        return when (this) {
            Pending -> 0
            Processing -> 1
            Completed -> 2
            Failed -> 3
        }
    }
    
    companion object {
        @JvmStatic
        fun fromInt(rawValue: Int): NoteRecoveryTaskStatus {
            // This is the inverse of intoInt: fromInt(2) gives Completed, and Completed.intoInt()
            // gives 2 again. Any other value, such as -1 or 4, throws a RuntimeException instead
            // of returning a default.
            return when (rawValue) {
                0 -> Pending
                1 -> Processing
                2 -> Completed
                3 -> Failed
                else -> throw RuntimeException("Unmatched primitive enum value: NoteRecoveryTaskStatus with ")
            }
        }
    }
}
