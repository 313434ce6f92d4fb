/*
 * Runs hybrid transcription sessions through a VoiceChatVm taken from the current user's UserVm.
 * Every public operation first calls getOrCreateVoiceChatVm, which caches that VoiceChatVm in a
 * field until cleanup closes it and clears the field. After cleanup, the next call looks up a
 * fresh one. createSession starts a session and relays each SDK callback to a matching Kotlin
 * lambda. sendAudio pushes PCM chunks and getChannelState queries a session, while closeSession
 * suspends until the SDK reports that the session has closed. Failures are logged and reported as
 * null, a failed AsrCloseResult or a dropped chunk instead of an exception, except for an
 * exception thrown by close inside cleanup.
 */
package io.mirozo.app.home.conversation.data

import com.bytedance.axon.axon_android.AsrCloseCallback
import com.bytedance.axon.axon_android.AsrCloseScenario
import com.bytedance.axon.axon_android.AsrConnectionState
import com.bytedance.axon.axon_android.AsrEntryScene
import com.bytedance.axon.axon_android.AsrSessionType
import com.bytedance.axon.axon_android.HybridChannelState
import com.bytedance.axon.axon_android.HybridTranscriptionCallback
import com.bytedance.axon.axon_android.UserVm
import com.bytedance.axon.axon_android.VoiceChatVm
import io.mirozo.app.appdebugger.logInfo
import io.mirozo.app.rust.jvm.RustViewModel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

/**
 * Repository for hybrid transcription operations using Axon SDK.
 */
class VoiceprintRepository
    /**
     * The javax.inject constructor annotation lets the dependency injection graph build this class
     * from a RustViewModel.
     */
    @Inject
    constructor(
        private val rustViewModel: RustViewModel,
    ) {
        // TAG labels every log line from this class. logSessionError is defined here so it can be
        // called without an instance, and the short createSession overload uses it as its error
        // callback.
        companion object {
            private const val TAG = "VoiceprintRepository"

            fun logSessionError(msg: String) {
                Logger2.error(TAG, "Hybrid transcription error: $msg", null)
            }
        }

        // The cached VoiceChatVm is null until a lookup succeeds and becomes null again after
        // cleanup.
        private var voiceChatVm: VoiceChatVm? = null
        // Holds the handle from the last successful createSession. It is cleared when a close
        // callback fires or when cleanup runs.
        private var currentHandleId: String? = null

        /**
         * Get or create VoiceChatVm instance from the current user's UserVm.
         */
        private fun getOrCreateVoiceChatVm(): VoiceChatVm? {
            // A lookup happens only while the cache is empty. If the lookup yields null, the field
            // stays null, so the next call tries again.
            if (voiceChatVm == null) {
                val currentUserVm: UserVm? = rustViewModel.currentUserVM
                voiceChatVm = currentUserVm?.getVoiceChatVm()
                if (voiceChatVm != null) {
                    Logger2.info(TAG, "VoiceChatVm created and cached", null)
                } else {
                    Logger2.error(TAG, "Failed to create VoiceChatVm: currentUserVM is null", null)
                }
            }
            return voiceChatVm
        }

        /**
         * Manually release VoiceChatVm and clear the current handle.
         */
        fun cleanup() {
            Logger2.info(TAG, "cleanup: starting cleanup", null)
            // An exception thrown by close propagates out of cleanup before the two fields below
            // are reset.
            voiceChatVm?.let { vm ->
                vm.close()
            }
            // With the field cleared, the next operation fetches a new VoiceChatVm instead of
            // reusing the closed one.
            voiceChatVm = null
            currentHandleId = null
            Logger2.info(TAG, "cleanup: completed", null)
        }

        /**
         * Create a Hybrid Transcription session.
         *
         * @param sessionId Simple session identifier.
         * @param onShortChannelText Real-time text callback for short channel.
         * @param onLongChannelTimeline Snapshot callback for long channel segments.
         * @param onChannelSwitched Channel switch callback.
         * @param onConnectionStateChanged Callback for connection state changes.
         * @param onError Error callback.
         * @return handleId if successful, null otherwise.
         */
        fun createSession(
            sessionId: String,
            sessionType: AsrSessionType = AsrSessionType.Recording,
            entryScene: AsrEntryScene = AsrEntryScene.Normal,
            onShortChannelText: (String) -> Unit,
            onLongChannelTimeline: (AsrTimeline) -> Unit,
            onChannelSwitched: (HybridChannelState, HybridChannelState) -> Unit,
            onConnectionStateChanged: (String, Any?) -> Unit,
            onError: (String) -> Unit,
        ): String? {
            // The return inside run leaves createSession itself, so no session is started when no
            // VoiceChatVm is available.
            val vm =
                getOrCreateVoiceChatVm() ?: run {
                    Logger2.error(
                        TAG,
                        "createSession: VoiceChatVm is null",
                        null,
                    )
                    return null
                }

            // Any exception from startHybridTranscription is logged and turned into null, so
            // callers see the same null result as a refused start.
            return try {
                val handleId =
                    vm.startHybridTranscription(
                        sessionId = sessionId,
                        sessionType = sessionType,
                        entryScene = entryScene,
                        callback =
                            object : HybridTranscriptionCallback {
                                // Each override logs the event and then passes it, converted where
                                // needed, to the matching lambda given to createSession.
                                override fun onShortChannelText(text: String) {
                                    Logger2.info(
                                        TAG,
                                        "onShortChannelText: text=$text",
                                        null,
                                    )
                                    onShortChannelText.invoke(text)
                                }

                                // The SDK's AsrTimeline is written out in full because the
                                // unqualified AsrTimeline used by the lambda resolves to this
                                // package's own type. toKotlin bridges the two types.
                                override fun onLongChannelTimeline(timeline: com.bytedance.axon.axon_android.AsrTimeline) {
                                    Logger2.info(
                                        TAG,
                                        "onLongChannelTimeline: segments count=${timeline.segments.size}",
                                        null,
                                    )
                                    // This guard avoids indexing an empty segment list. On an
                                    // empty list only the count is logged, and the empty timeline
                                    // is still forwarded.
                                    if (timeline.segments.isNotEmpty()) {
                                        logInfo(
                                            "onLongChannelTimeline: first segment text=",
                                            timeline.segments[0].text,
                                            TAG,
                                            null,
                                        )
                                    }
                                    onLongChannelTimeline.invoke(timeline.toKotlin())
                                }

                                override fun onChannelSwitched(
                                    from: HybridChannelState,
                                    to: HybridChannelState,
                                ) {
                                    Logger2.info(
                                        TAG,
                                        "onChannelSwitched: from=$from, to=$to",
                                        null,
                                    )
                                    onChannelSwitched.invoke(from, to)
                                }

                                override fun onConnectionStateChanged(
                                    handleId: String,
                                    state: AsrConnectionState,
                                ) {
                                    Logger2.info(
                                        TAG,
                                        "onConnectionStateChanged: handleId=$handleId, state=$state",
                                        null,
                                    )
                                    // The SDK connection state is converted with toKotlin and
                                    // passed on as an Any? value.
                                    onConnectionStateChanged.invoke(handleId, state.toKotlin())
                                }

                                override fun onError(error: String) {
                                    Logger2.error(TAG, "onError: $error", null)
                                    onError.invoke(error)
                                }
                            },
                    )
                // A null handle is logged and returned as is. Only a non-null handle is stored.
                if (handleId != null) {
                    currentHandleId = handleId
                    Logger2.info(TAG, "createSession: success, handleId=$handleId", null)
                } else {
                    Logger2.error(TAG, "createSession: failed, handleId is null", null)
                }
                handleId
            } catch (e: Exception) {
                Logger2.error(TAG, "createSession: exception", e)
                null
            }
        }

        // This convenience overload uses the current epoch milliseconds as a decimal string for
        // the session id, so the id changes only once per millisecond. It drops short-channel text
        // and channel switches, and it routes errors to logSessionError.
        fun createSession(
            sessionType: AsrSessionType = AsrSessionType.Recording,
            entryScene: AsrEntryScene = AsrEntryScene.Normal,
            onTimelineUpdate: (AsrTimeline) -> Unit,
            onConnectionStateChanged: (String, Any?) -> Unit,
        ): String? =
            createSession(
                sessionId = System.currentTimeMillis().toString(),
                sessionType = sessionType,
                entryScene = entryScene,
                onShortChannelText = {},
                onLongChannelTimeline = onTimelineUpdate,
                onChannelSwitched = { _, _ -> },
                onConnectionStateChanged = onConnectionStateChanged,
                onError = { msg -> logSessionError(msg) },
            )

        /**
         * Send audio data chunk.
         *
         * @param sessionId Hybrid transcription session.
         * @param pcmData Audio data in PCM format.
         */
        fun sendAudio(
            sessionId: String,
            pcmData: ByteArray,
        ) {
            // When no VoiceChatVm is available, the safe call skips the send and the chunk is
            // dropped silently. An exception is logged and not rethrown.
            try {
                getOrCreateVoiceChatVm()?.sendHybridAudio(sessionId = sessionId, audioData = pcmData)
            } catch (e: Exception) {
                Logger2.error(TAG, "sendAudio: exception", e)
            }
        }

        /**
         * Close the Hybrid Transcription session.
         */
        suspend fun closeSession(
            sessionId: String,
            scenario: AsrCloseScenario,
        ): AsrCloseResult =
            suspendCancellableCoroutine { continuation ->
                try {
                    // The coroutine stays suspended until onClosed or one of the failure paths
                    // below resumes it. If the coroutine is cancelled first, a later resume is
                    // ignored.
                    Logger2.info(TAG, "closeSession: sessionId=$sessionId", null)
                    val vm = getOrCreateVoiceChatVm()
                    if (vm == null) {
                        Logger2.error(TAG, "closeSession: VoiceChatVm is null", null)
                        // With no VoiceChatVm, the SDK is never contacted, and the result reports
                        // failure with willRecover false.
                        continuation.resume(AsrCloseResult(false, "VoiceChatVm is null", false))
                        // Returning here leaves the lambda, so the continuation is resumed only on
                        // this path.
                        return@suspendCancellableCoroutine
                    }
                    vm.endHybridTranscription(
                        sessionId = sessionId,
                        scenario = scenario,
                        closeCallback =
                            object : AsrCloseCallback {
                                override fun onClosed(
                                    success: Boolean,
                                    error: String?,
                                    willRecover: Boolean,
                                ) {
                                    Logger2.info(
                                        TAG,
                                        "closeSession: sessionId=$sessionId, success=$success, error=$error, willRecover=$willRecover",
                                        null,
                                    )
                                    // The stored handle is cleared whether or not the close
                                    // succeeded.
                                    currentHandleId = null
                                    // A continuation can be resumed only once, so this path relies
                                    // on onClosed firing a single time for each close request.
                                    continuation.resume(
                                        AsrCloseResult(
                                            success = success,
                                            error = error,
                                            willRecover = willRecover,
                                        ),
                                    )
                                }
                            },
                    )
                } catch (e: Exception) {
                    Logger2.error(TAG, "closeSession: exception", e)
                    // A thrown exception becomes a failed result that carries the exception
                    // message, which may be null, and sets willRecover to false.
                    continuation.resume(AsrCloseResult(false, e.message, false))
                }
            }

        /**
         * Get the current channel state for a given session.
         */
        fun getChannelState(sessionId: String): HybridChannelState? = getOrCreateVoiceChatVm()?.getHybridChannelState(sessionId)
    }
