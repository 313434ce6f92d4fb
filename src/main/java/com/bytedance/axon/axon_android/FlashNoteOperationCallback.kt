/*
 * Callback interface that receives either the updated FlashNote or an error string.
 */
package com.bytedance.axon.axon_android

interface FlashNoteOperationCallback {
    /**
     * @param note: 被更新后的笔记
     */
    fun onSuccess(
        note: FlashNote
    )
    fun onFailed(
        error: String
    )
}
