/*
 * Receives a count through onSuccess or an error string through onFailed.
 */
package com.bytedance.axon.axon_android

interface FlashNoteCountCallback {
    fun onSuccess(
        count: Int,
    )
    fun onFailed(
        error: String,
    )
}
