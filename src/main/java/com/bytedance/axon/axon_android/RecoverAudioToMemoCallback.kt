/*
 * Reports success with two file tokens, progress byte counts, or a failure message.
 */
package com.bytedance.axon.axon_android

interface RecoverAudioToMemoCallback {
    fun onSuccess(fileToken: String, memoFileToken: String)

    fun onProgress(progress: Long, uploadedBytes: Long, totalBytes: Long)

    fun onFailed(error: String)
}
