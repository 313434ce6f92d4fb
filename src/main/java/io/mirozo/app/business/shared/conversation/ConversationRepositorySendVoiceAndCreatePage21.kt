/*
 * Sends the session's voice input, tagged with its MIME type, to the voice-chat layer and suspends
 * until the callback returns the created page info. A failure is rethrown as a RuntimeException.
 * currentPageUrl and pageId pass through unchanged and may be null.
 */
package io.mirozo.app.business.shared.conversation

import com.bytedance.axon.axon_android.VoiceChatCallback
import com.bytedance.axon.axon_android.VoiceChatPageInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ConversationRepository.sendVoiceAndCreatePage(
        sessionId: String,
        mimeType: String,
        currentPageUrl: String?,
        pageId: String?,
    ): VoiceChatPageInfo = suspendCancellableCoroutine { continuation ->
        val callback = object : VoiceChatCallback {
            override fun onSuccess(pageInfo: VoiceChatPageInfo) {
                continuation.resume(pageInfo)
            }

            override fun onFailed(error: String) {
                continuation.resumeWithException(RuntimeException(error))
            }
        }

        // With no view model from getVoiceChatVm(), the call fails at once with
        // IllegalStateException.
        getVoiceChatVm()?.chatWithVoice(
            sessionId = sessionId,
            mimeType = mimeType,
            currentPageUrl = currentPageUrl,
            pageId = pageId,
            callback = callback,
        ) ?: continuation.resumeWithException(IllegalStateException("VoiceChatVm is not initialized"))
    }
