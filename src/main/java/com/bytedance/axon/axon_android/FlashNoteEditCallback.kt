/*
 * Callback interface that receives either the edited FlashNote or an error string.
 */
package com.bytedance.axon.axon_android

interface FlashNoteEditCallback {
    /**
     * @param note: 被user编辑后的FlashNote
     */
    fun onSuccess(
        note: FlashNote
    )
    fun onFailed(
        error: String
    )
}
