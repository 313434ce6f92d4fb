/*
 * Turns the callback-based VoiceChatVm transcription API into coroutine form. Intermediate text
 * arrives as a Flow, and the final text comes from a suspending call. Both paths use
 * getVoiceChatVm, which fetches the VoiceChatVm from the current user's view model on demand and
 * caches it until cleanup closes it and clears the cache. A session starts when the flow for a
 * session id is collected and ends when endStreamingTranscription is called with the same id.
 */
package io.mirozo.app.business.shared.conversation

import closeables.closeSafely
import com.bytedance.axon.axon_android.VoiceChatVm
import io.mirozo.app.rust.jvm.RustViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2
import kotlin.coroutines.resumeWithException

class ConversationRepository(
    val rustViewModel: RustViewModel,
) {
    /**
     * Cached handle; it stays null until a user view model supplies one and is reset by cleanup.
     */
    private var voiceChatVm: VoiceChatVm? = null

    /**
     * 开始流式转写，以 Flow 形式返回中间结果
     */
    fun startStreamingTranscriptionFlow(sessionId: String): Flow<String> = callbackFlow {
        // With no VoiceChatVm, or when the start returns false, the flow ends with
        // IllegalStateException.
        if (getVoiceChatVm()?.startStreamingTranscription(
            sessionId,
            "pcm",
            ConversationRepositoryStreamingTextCallback(this),
        ) != true) close(IllegalStateException("Failed to start streaming transcription"))
        // Keeps the channel open so the streaming callback can keep emitting; the flow ends only
        // when the collector cancels or the channel is closed.
        awaitClose()
    }

    /**
     * 结束流式转写并获取最终结果（通过回调）
     * 由 Repository 负责同步到异步的转换
     */
    suspend fun endStreamingTranscription(sessionId: String): String {
        Logger2.info("ConversationRepository", "endStreamingTranscription sessionId: $sessionId")

        return suspendCancellableCoroutine<String> { cont ->
            val result = getVoiceChatVm()?.endStreamingTranscription(
                sessionId,
                ConversationRepositoryEndStreamingResultCallback(cont),
            )

            // A null VoiceChatVm or a false return fails the continuation here with
            // IllegalStateException.
            if (result != true) {
                cont.resumeWithException(IllegalStateException("Failed to end streaming transcription"))
            }
        }
    }

    /**
     * 清理资源，应在 ViewModel.onCleared() 中调用
     */
    fun cleanup() {
        Logger2.info("ConversationRepository", "cleanup: starting cleanup")
        voiceChatVm?.closeSafely()
        voiceChatVm = null
        Logger2.info("ConversationRepository", "cleanup: completed")
    }

    fun getVoiceChatVm(): VoiceChatVm? {
        // While the cache is empty, every call repeats the lookup, so a VoiceChatVm is picked up
        // as soon as the current user view model provides one.
        if (voiceChatVm == null) {
            voiceChatVm = rustViewModel.currentUserVM?.getVoiceChatVm()
            if (voiceChatVm != null) {
                Logger2.info("ConversationRepository", "VoiceChatVm created and cached")
            }
        }
        return voiceChatVm
    }

    companion object
}
