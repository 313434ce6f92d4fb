/*
 * Ends a streaming transcription for a session and suspends until the final text arrives.
 * Whichever callback fires first resumes the coroutine, either with the transcribed text or with a
 * RuntimeException.
 */
package io.mirozo.app.business.shared.conversation

import com.bytedance.axon.axon_android.VoiceTranscriptionCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

// region Voice Chat Operations
    suspend fun ConversationRepository.endStreamingTranscription(sessionId: String): String {
        val result = suspendCancellableCoroutine<String> { continuation ->
            val callback =
                object : VoiceTranscriptionCallback {
                    override fun onSuccess(transcribedText: String) {
                        Logger2.i(TAG, "endStreamingTranscription onSuccess: $transcribedText")
                        continuation.resume(transcribedText)
                    }

                    override fun onFailed(error: String) {
                        Logger2.e(TAG, "endStreamingTranscription onFailed: $error")
                        // The error string becomes the message of the exception thrown from this
                        // suspend call.
                        continuation.resumeWithException(RuntimeException(error))
                    }
                }

            // When getVoiceChatVm() yields null, no request is made and the caller gets
            // IllegalStateException at once.
            getVoiceChatVm()?.endStreamingTranscription(
                sessionId = sessionId,
                finalCallback = callback,
            ) ?: continuation.resumeWithException(IllegalStateException("VoiceChatVm is not initialized"))
        }
        return result
    }
