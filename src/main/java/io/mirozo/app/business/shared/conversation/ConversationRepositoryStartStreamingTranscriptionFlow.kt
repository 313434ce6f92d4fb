/*
 * Exposes live transcription as a cold Flow: each collection starts pcm streaming for the session
 * and emits every text the callback delivers. Failed callbacks are only logged, so the flow keeps
 * running. A start that returns false, or a missing view model, closes it with
 * IllegalStateException.
 */
package io.mirozo.app.business.shared.conversation

import io.mirozo.app.appdebugger.logError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logging.Logger2

/**
 * Emits each transcription result for the session; the audio format is always pcm.
 */
fun ConversationRepository.startStreamingTranscriptionFlow(sessionId: String): Flow<String> =
    callbackFlow {
        val callback =
            object : com.bytedance.axon.axon_android.VoiceTranscriptionCallback {
                override fun onSuccess(transcribedText: String) {
                    Logger2.d(TAG, "startStreamingTranscription onSuccess: $transcribedText")
                    // trySend does not suspend, so it can run on the callback's thread. A result
                    // is dropped if the channel buffer cannot take it.
                    trySend(transcribedText)
                }

                override fun onFailed(error: String) {
                    Logger2.w(TAG, "startStreamingTranscription onFailed: $error")
                }
            }

        // A null view model is treated the same as a failed start.
        val success =
            getVoiceChatVm()?.startStreamingTranscription(
                sessionId = sessionId,
                format = "pcm",
                callback = callback,
            ) ?: false

        if (!success) {
            Logger2.e(TAG, "Failed to start streaming transcription for session: $sessionId")
            close(IllegalStateException("Failed to start streaming transcription"))
        } else {
            logError("Successfully started streaming transcription for session: ",
                            sessionId, TAG, null)
        }

        // Keeps the producer alive so callbacks go on emitting until the collector cancels or
        // close() runs. After that it only logs.
        awaitClose {
            logError("Flow closed for session: ",
                            sessionId, TAG, null)
        }
    }
