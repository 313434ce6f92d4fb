/*
 * Receives either an error string or a task-list state from its proxy.
 */
package com.bytedance.axon.axon_android

interface FlashNoteTaskListCallback {
    fun onFailed(
        error: String,
    )

    fun onSuccess(
        state: FlashNoteTaskListState,
    )
}
