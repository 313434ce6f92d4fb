/*
 * Receives either the listed voice chat files or an error message.
 */
package com.bytedance.axon.axon_android

interface VoiceChatFileListCallback {
    fun onSuccess(files: List<VoiceChatFileInfo>)
    fun onFailed(error: String)
}
