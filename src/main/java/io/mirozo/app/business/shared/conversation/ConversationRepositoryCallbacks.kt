package io.mirozo.app.business.shared.conversation

import com.bytedance.axon.axon_android.VoiceChatCallback
import com.bytedance.axon.axon_android.VoiceChatPageInfo
import com.bytedance.axon.axon_android.VoiceTranscriptionCallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.ProducerScope
import logging.Logger2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Sends each interim transcription into the flow; a failure is only logged and the flow stays open. */
class ConversationRepositoryStreamingTextCallback(private val scope: ProducerScope<String>) : VoiceTranscriptionCallback {
    override fun onSuccess(transcribedText: String) {
        scope.trySend(transcribedText)
    }

    override fun onFailed(error: String) {
        Logger2.w("ConversationRepository", "startStreamingTranscription onFailed: $error")
    }
}

/** Resumes with the final transcription, or throws the error string as RuntimeException. */
class ConversationRepositoryEndStreamingResultCallback(private val cont: CancellableContinuation<String>) : VoiceTranscriptionCallback {
    override fun onSuccess(transcribedText: String) {
        if (cont.isActive) cont.resume(transcribedText)
    }

    override fun onFailed(error: String) {
        if (cont.isActive) cont.resumeWithException(RuntimeException(error))
    }
}

/** Resumes the text-to-page call once the page exists, or throws the error string. */
class ConversationRepositorySendTextCallback(private val cont: CancellableContinuation<Unit>) : VoiceChatCallback {
    override fun onSuccess(pageInfo: VoiceChatPageInfo) {
        if (cont.isActive) cont.resume(Unit)
    }

    override fun onFailed(error: String) {
        if (cont.isActive) cont.resumeWithException(RuntimeException(error))
    }
}

/** Resumes the voice-to-page call once the page exists, or throws the error string. */
class ConversationRepositorySendVoiceCallback(private val cont: CancellableContinuation<Unit>) : VoiceChatCallback {
    override fun onSuccess(pageInfo: VoiceChatPageInfo) {
        if (cont.isActive) cont.resume(Unit)
    }

    override fun onFailed(error: String) {
        if (cont.isActive) cont.resumeWithException(RuntimeException(error))
    }
}
