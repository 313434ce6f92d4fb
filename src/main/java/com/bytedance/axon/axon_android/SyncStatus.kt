/*
 * Maps the four sync states between integer codes 0 to 3 (in declaration order), this enum and the
 * protobuf SyncStatus enum. fromInt and intoInt are inverses over that range.
 */
package com.bytedance.axon.axon_android

enum class SyncStatus {
    NoTask,
    Syncing,
    Completed,
    Failed,
    ;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): SyncStatus {
            // Any code outside 0..3 throws a RuntimeException instead of falling back to a default
            // state.
            return when (value) {
                0 -> NoTask
                1 -> Syncing
                2 -> Completed
                3 -> Failed
                else -> throw RuntimeException("Unmatched primitive enum value: SyncStatus with ")
            }
        }
    }

    fun into(): axon.proto.SyncStatus {
        return when (this) {
            NoTask -> axon.proto.SyncStatus.VAR_SYNC_STATUS_NO_TASK
            Syncing -> axon.proto.SyncStatus.VAR_SYNC_STATUS_SYNCING
            Completed -> axon.proto.SyncStatus.VAR_SYNC_STATUS_COMPLETED
            Failed -> axon.proto.SyncStatus.VAR_SYNC_STATUS_FAILED
        }
    }
    fun intoInt(): Int {
        return when (this) {
            NoTask -> 0
            Syncing -> 1
            Completed -> 2
            Failed -> 3
        }
    }
}
