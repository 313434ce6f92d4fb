/*
 * Receives deleted notes through onSuccess or an error string through onFailed.
 */
package com.bytedance.axon.axon_android

interface FlashNoteDeleteCallback {
    fun onSuccess(
        deletedNotes: List<FlashNote>,
    )
    fun onFailed(
        error: String,
    )
}
