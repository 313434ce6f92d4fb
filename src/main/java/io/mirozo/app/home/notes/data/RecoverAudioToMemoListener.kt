/*
 * Forwards SDK audio-recovery progress, success and failure to optional lambdas after logging each
 * one. A null lambda means that event is only logged. The lambdas run on whatever thread the SDK
 * calls from, since nothing here posts elsewhere.
 */
package io.mirozo.app.home.notes.data

import com.bytedance.axon.axon_android.RecoverAudioToMemoCallback
import logging.Logger2

class RecoverAudioToMemoListener(
    private val onProgress: ((Long, Long, Long) -> Unit)?,
    private val onSuccess: ((String, String) -> Unit)?,
    private val onFailed: ((String) -> Unit)?
) : RecoverAudioToMemoCallback {
    override fun onProgress(progress: Long, uploadedBytes: Long, totalBytes: Long) {
        Logger2.debug("NotesRepository", "recoverAudioToMemo progress: $progress%, $uploadedBytes/$totalBytes", null)
        // The arguments reach onProgress in the order received: progress, uploaded bytes, total
        // bytes.
        onProgress?.invoke(progress, uploadedBytes, totalBytes)
    }

    override fun onSuccess(fileToken: String, memoFileToken: String) {
        Logger2.info("NotesRepository", "recoverAudioToMemo success: fileToken=$fileToken, memoFileToken=$memoFileToken", null)
        onSuccess?.invoke(fileToken, memoFileToken)
    }

    override fun onFailed(error: String) {
        Logger2.error("NotesRepository", "recoverAudioToMemo failed: $error", null)
        onFailed?.invoke(error)
    }
}
