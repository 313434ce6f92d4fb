/*
 * Asks the voice-chat layer for page info in a text chat and suspends until its callback answers.
 * The coroutine resumes with the VoiceChatPageInfo, or throws a RuntimeException whose message is
 * the error string.
 */
package io.mirozo.app.business.shared.conversation

import com.bytedance.axon.axon_android.VoiceChatPageInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ConversationRepository.sendText(
        sessionId: String,
        currentPageUrl: String?,
        pageId: String?,
    ): VoiceChatPageInfo = suspendCancellableCoroutine { continuation ->
        val callback =
            object : com.bytedance.axon.axon_android.VoiceChatCallback {
                override fun onSuccess(pageInfo: VoiceChatPageInfo) {
                    continuation.resume(pageInfo)
                }

                override fun onFailed(error: String) {
                    continuation.resumeWithException(RuntimeException(error))
                }
            }

        // When getVoiceChatVm() yields null, nothing is sent and IllegalStateException is thrown
        // immediately.
        getVoiceChatVm()?.chatWithText(
            sessionId = sessionId,
            textContent = "",
            currentPageUrl = currentPageUrl,
            pageId = pageId,
            callback = callback,
        ) ?: continuation.resumeWithException(IllegalStateException("VoiceChatVm is not initialized"))
    }
