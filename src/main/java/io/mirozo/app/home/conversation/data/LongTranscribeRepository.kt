package io.mirozo.app.home.conversation.data

import android.content.Context
import android.util.Log
import com.bytedance.axon.axon_android.VoiceLongChatVm
import com.bytedance.axon.axon_android.VoiceLongTranscriptionCallback
import com.bytedance.axon.axon_android.VoiceLongTranscriptionFinalCallback
import dagger.hilt.android.qualifiers.ApplicationContext
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

/**
 * Repository for long voice transcription operations.
 * 
 * This repository manages VoiceLongChatVm lifecycle and provides interfaces
 * for both convenience interface (addAudioChunkAndTranscribe, endStreamingTranscription)
 * and streaming callback interface.
 */
class LongTranscribeRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rustViewModel: RustViewModel
) {

    companion object {
        private const val TAG = "LongTranscribeRepository"
        /**
         * Used when the KV key is unset or not a whole number; for example, "abc" or "1.5" falls
         * back to 1000 ms.
         */
        private const val DEFAULT_INTERVAL_MS = 1000L // 1 second default interval
    }

    // VoiceLongChatVm instance, created lazily when needed
    private var voiceLongChatVm: VoiceLongChatVm? = null

    /**
     * Get or create VoiceLongChatVm
     */
    private fun getOrCreateVoiceLongChatVm(): VoiceLongChatVm? {
        // The instance is cached only once a lookup returns non-null. While the current user VM is
        // null, this returns null and the lookup is retried on the next call.
        if (voiceLongChatVm == null) {
            val currentUserVM = rustViewModel.currentUserVM
            voiceLongChatVm = currentUserVM?.getVoiceLongChatVm()
            if (voiceLongChatVm != null) {
                Log.i(TAG, "VoiceLongChatVm created and cached")
            }
        }
        return voiceLongChatVm
    }

    /**
     * Add PCM audio chunk and transcribe (convenience interface).
     * 
     * This is a streaming approach where audio chunks are sent as they become available.
     * 
     * @param sessionId The session ID for the transcription request
     * @param pcm16 The PCM audio data in 16-bit format
     */
    fun addAudioChunkAndTranscribe(sessionId: String, pcm16: ByteArray) {
        // Does nothing when no VoiceLongChatVm is available, so the chunk is dropped without any
        // error.
        getOrCreateVoiceLongChatVm()?.addAudioChunkAndTranscribe(sessionId, pcm16)
    }

    /**
     * End streaming transcription (convenience interface).
     * 
     * This is a suspend function that should be called when all audio has been sent.
     * It ends the streaming transcription and gets the final transcription result.
     * 
     * **Note**: `sourceId` will be null if the returned source id is blank.
     * 
     * @param sessionId The session ID to end
     * @return LongTranscriptionResult containing the final transcription and sourceId
     * @throws RuntimeException if the operation fails
     */
    suspend fun endStreamingTranscription(sessionId: String): LongTranscriptionResult {
        Logger2.logInfo(
            TAG,
            "endStreamingTranscription sessionId: $sessionId",
            null
        )
        // Suspends until the final callback resumes it. No cancellation handler is registered
        // here.
        return suspendCancellableCoroutine { continuation ->
            val success = getOrCreateVoiceLongChatVm()?.endStreamingTranscription(
                sessionId = sessionId,
                finalCallback = object : VoiceLongTranscriptionFinalCallback {
                    override fun onSuccess(finalText: String, sourceId: String) {
                        // An empty or blank id is reported as null; for example, "  " becomes
                        // null.
                        val responseId = if (!sourceId.isNullOrBlank()) sourceId else null
                        Logger2.logInfo(
                            TAG,
                            "endStreamingTranscription onSuccess: $finalText, sourceId: $responseId",
                            null
                        )
                        continuation.resume(LongTranscriptionResult(finalText, responseId))
                    }

                    override fun onFailed(error: String) {
                        Logger2.logError(
                            TAG,
                            "endStreamingTranscription onFailed: $error",
                            null
                        )
                        continuation.resumeWithException(
                            RuntimeException(error)
                        )
                    }
                }
            ) ?: false

            // Treats a missing VoiceLongChatVm the same as a false return, so the caller gets an
            // exception instead of waiting for a callback that never comes.
            if (!success) {
                continuation.resumeWithException(
                    IllegalStateException("Failed to end streaming transcription")
                )
            }
        }
    }

    /**
     * Start streaming transcription without audio data (callback interface).
     * 
     * This method should be called first to set up the transcription callback and interval.
     * After calling this method, use `addAudioChunkAndTranscribe` to provide audio data.
     * 
     * @param sessionId The session ID for the transcription request
     * @param callback The callback to receive transcription results
     * @return true if the operation started successfully, false otherwise
     */
    fun startStreamingTranscription(sessionId: String, callback: VoiceLongTranscriptionCallback): Boolean {
        // 从 KV 获取间隔配置，如果未设置则使用默认值
        val intervalMs = KVStorageProvider.getDefaultStorage(context)
            .getString("appdebugger.long_voice.interval")
            ?.toLongOrNull() ?: DEFAULT_INTERVAL_MS

        Logger2.logInfo(
            TAG,
            "startStreamingTranscription with interval: ${intervalMs}ms",
            null
        )
        // Returns false both when no VoiceLongChatVm is available and when the start call itself
        // returns false.
        return getOrCreateVoiceLongChatVm()?.startStreamingTranscriptionWithInterval(
            sessionId = sessionId,
            format = "pcm",
            sendIntervalMs = intervalMs,
            callback = callback
        ) ?: false
    }

    /**
     * Start streaming transcription as a Flow.
     * 
     * This method creates a transcription session and returns a Flow that emits transcription text.
     * The caller should collect from this Flow in a coroutine, and call `addAudioChunkAndTranscribe`
     * to provide audio data.
     * 
     * @param sessionId The session ID for the transcription request
     * @return Flow that emits transcription text strings
     * @throws IllegalStateException if failed to start streaming transcription
     */
    fun startStreamingTranscriptionFlow(sessionId: String): Flow<String> = callbackFlow {
        val callback = object : VoiceLongTranscriptionCallback {
            // trySend does not suspend. If the flow's buffer is full or the flow is closed, the
            // text is not delivered.
            override fun onSuccess(transcribedText: String) {
                Log.d(TAG, "startStreamingTranscription onSuccess: $transcribedText")
                trySend(transcribedText)
            }

            // Failures are only logged here. The flow keeps running until the collector cancels or
            // close is called.
            override fun onFailed(error: String) {
                Log.w(TAG, "startStreamingTranscription onFailed: $error")
            }
        }

        val started = startStreamingTranscription(sessionId, callback)
        if (!started) {
            Logger2.logError(
                TAG,
                "Failed to start streaming transcription for session: $sessionId",
                null
            )
            // Closing with this exception makes collection end by throwing it. awaitClose below
            // still runs its block.
            close(IllegalStateException("Failed to start streaming transcription"))
        } else {
            logError("Successfully started streaming transcription for session: ", sessionId, TAG, null)
        }

        // Keeps the callbackFlow producer alive while results arrive. callbackFlow requires this
        // call and throws IllegalStateException if the block returns without it.
        awaitClose {
            logError("Flow closed for session: ", sessionId, TAG, null)
        }
    }

    /**
     * Cleanup resources.
     */
    fun cleanup() {
        Log.i(TAG, "cleanup: starting cleanup")
        
        // Close VoiceLongChatVm
        voiceLongChatVm?.close()
        // Cleared so that the next operation looks up the VM again from the current user VM
        // instead of reusing the closed one.
        voiceLongChatVm = null
        
        Log.i(TAG, "cleanup: completed")
    }
}
