/*
 * Drives one voice recording that feeds a hybrid transcription session and publishes everything
 * the screen needs as one state value. startRecording creates the repository session first, then
 * claims the shared recorder under this instance's ownerId, starts the foreground service and the
 * duration timer. Audio chunks and amplitudes from the recorder callback reach the repository and
 * the state only while recording and not paused, and transcription callbacks update the same
 * state. Separate recorder events go out on a SharedFlow. Stopping closes the session normally and
 * records a sourceId, while cancelling, recorder termination and onCleared discard the session and
 * reset the state.
 */
package io.mirozo.app.home.conversation.viewmodel

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bytedance.axon.axon_android.AsrCloseScenario
import com.bytedance.axon.axon_android.AsrEntryScene
import com.bytedance.axon.axon_android.AsrSessionType
import com.bytedance.axon.axon_android.HybridChannelState

import dagger.hilt.android.qualifiers.ApplicationContext

import io.mirozo.app.audio.GlobalRecordingManager
import io.mirozo.app.audio.RecordingForegroundService
import io.mirozo.app.audio.recorder.ErrorInfo
import io.mirozo.app.home.conversation.data.AsrConnectionState
import io.mirozo.app.home.conversation.data.AsrTimeline
import io.mirozo.app.home.conversation.data.VoiceprintRepository

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import logging.Logger2.logDebug
import logging.Logger2.logError
import logging.Logger2.logInfo
import logging.Logger2.logWarn

/**
 * Every field of the UI state lives in one StateFlow that is replaced with copies, so collectors
 * always see a complete snapshot.
 */
class VoiceprintViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val voiceprintRepository: VoiceprintRepository,
    private val globalRecordingManager: GlobalRecordingManager
) : ViewModel() {

    companion object {
        private const val TAG = "VoiceprintViewModel"
        /**
         * Caps the waveform history: when a sample pushes the list past 100, the oldest one is
         * dropped.
         */
        private const val MAX_AMPLITUDES = 100
    }

    private val _state = MutableStateFlow(VoiceprintState())
    val state: StateFlow<VoiceprintState> = _state.asStateFlow()

    /**
     * With 10 slots of extra buffer, events wait for slow collectors instead of suspending the
     * emitting coroutine straight away.
     */
    private val _recordingEvents = MutableSharedFlow<RecordingEvent>(extraBufferCapacity = 10)
    val recordingEvents: SharedFlow<RecordingEvent> = _recordingEvents.asSharedFlow()

    /**
     * This is a random identity for this instance, passed to every GlobalRecordingManager call so
     * the manager can tell this owner apart from others.
     */
    private val ownerId = UUID.randomUUID().toString()

    /**
     * Volatile makes writes visible to other threads, since the audio callback reads these ids and
     * cancelRecording clears them.
     */
    @Volatile
    private var asrHandleId: String? = null

    @Volatile
    private var currentSessionId: String? = null

    /**
     * These timing fields are wall-clock milliseconds used by the duration timer, and
     * startRecording resets them.
     */
    private var durationTimerJob: Job? = null
    private var recordingStartTimeMs: Long = 0L
    private var pauseStartTimeMs: Long = 0L
    private var totalPausedDurationMs: Long = 0L

    private fun handleConnectionStateChanged(handleId: String, state: AsrConnectionState) {
        logInfo(TAG, "handleConnectionStateChanged: handleId=$handleId, state=$state", null)
        _state.value = _state.value.copy(connectionState = state)
    }

    private fun handleTimelineUpdate(timeline: AsrTimeline) {
        logInfo(TAG, "handleTimelineUpdate: segments count=${timeline.segments.size}", null)
        _state.value = _state.value.copy(asrSegments = timeline.segments)
    }

    private fun handleChannelSwitched(fromState: HybridChannelState, toState: HybridChannelState) {
        logInfo(TAG, "Channel switched: $fromState -> $toState", null)
        // 切换到 LongActive 时清除短通道文字
        if (toState == HybridChannelState.LongActive) {
            // After the long channel takes over, the short-channel text is cleared and the flag
            // turns off, so handleShortChannelText ignores any later short texts until the next
            // startRecording sets it again.
            _state.value = _state.value.copy(shortChannelText = null, isUsingShortChannel = false)
        }
    }

    private fun handleShortChannelText(text: String) {
        logDebug(TAG, "Short channel text: $text", null)
        if (_state.value.isUsingShortChannel) {
            _state.value = _state.value.copy(shortChannelText = text)
        }
    }

    /**
     * Any earlier timer is cancelled first. Every 100 ms the duration is recomputed from the clock
     * instead of counting ticks, so delays cannot pile up. For example, a start at 0, 2000 ms
     * paused in total and now at 12500 gives 10500 ms, which is 10 seconds.
     */
    private fun startDurationTimer() {
        durationTimerJob?.cancel()
        durationTimerJob = viewModelScope.launch(Dispatchers.Main) {
            while (isActive) {
                delay(100)
                if (_state.value.isRecording && !_state.value.isPaused) {
                    val now = System.currentTimeMillis()
                    // This only counts when a pause start is still set. resumeRecording clears
                    // that value, and the loop skips its work while paused.
                    val currentPauseDuration = if (pauseStartTimeMs > 0) now - pauseStartTimeMs else 0L
                    val activeDurationMs = now - recordingStartTimeMs - totalPausedDurationMs - currentPauseDuration
                    _state.value = _state.value.copy(duration = (activeDurationMs / 1000).toInt())
                }
            }
        }
    }

    /**
     * A failure to start the service is logged and swallowed, so recording goes on without it.
     */
    private fun startRecordingService() {
        try {
            val intent = Intent(context, RecordingForegroundService::class.java)
            ContextCompat.startForegroundService(context, intent)
            logInfo(TAG, "Recording Foreground Service started", null)
        } catch (e: Exception) {
            logError(TAG, "Failed to start Recording Foreground Service", e)
        }
    }

    private fun stopRecordingService() {
        try {
            val intent = Intent(context, RecordingForegroundService::class.java)
            context.stopService(intent)
            logInfo(TAG, "Recording Foreground Service stopped", null)
        } catch (e: Exception) {
            logError(TAG, "Failed to stop Recording Foreground Service", e)
        }
    }

    private fun updateAmplitudes(newAmplitude: Float) {
        // Raw amplitude is scaled into 0..1, so 1250 gives 0.5, 5000 is clamped to 1.0 and
        // negative values become 0.
        val normalizedAmplitude = (newAmplitude / 2500.0f).coerceIn(0.0f, 1.0f)
        val currentAmplitudes = _state.value.amplitudes.toMutableList()
        currentAmplitudes.add(normalizedAmplitude)
        if (currentAmplitudes.size > MAX_AMPLITUDES) {
            currentAmplitudes.removeAt(0)
        }
        // amplitudeVersion goes up on every sample. Without it, a window of identical values would
        // give a state equal to the last one, and StateFlow would drop that update.
        _state.value = _state.value.copy(
            amplitudes = currentAmplitudes.toList(),
            amplitudeVersion = _state.value.amplitudeVersion + 1
        )
    }

    // AudioRecordingCallback
    private val audioCallback = object : GlobalRecordingManager.AudioRecordingCallback {
        // The callbacks only emit in coroutines, so they never suspend the caller.
        override fun onStartRecord() {
            viewModelScope.launch { _recordingEvents.emit(RecordingEvent.Started) }
        }

        override fun onPauseRecord() {
            viewModelScope.launch { _recordingEvents.emit(RecordingEvent.Paused) }
        }

        override fun onStopRecord() {
            viewModelScope.launch { _recordingEvents.emit(RecordingEvent.Stopped) }
        }

        override fun onPhoneCallStarted() {
            logInfo(TAG, "audioCallback.onPhoneCallStarted: emitting PhoneCallStarted event", null)
            viewModelScope.launch {
                _recordingEvents.emit(RecordingEvent.PhoneCallStarted)
                logInfo(TAG, "audioCallback.onPhoneCallStarted: PhoneCallStarted event emitted", null)
            }
        }

        override fun onPhoneCallEnded() {
            logInfo(TAG, "audioCallback.onPhoneCallEnded: emitting PhoneCallEnded event", null)
            viewModelScope.launch {
                _recordingEvents.emit(RecordingEvent.PhoneCallEnded)
                logInfo(TAG, "audioCallback.onPhoneCallEnded: PhoneCallEnded event emitted", null)
            }
        }

        // Termination by the recorder is handled like a user cancel: the session is discarded and
        // the state goes back to its default.
        override fun onRecordingTerminated(errorInfo: ErrorInfo) {
            logError(TAG, "Recording terminated: ${errorInfo.errorMessage}, ownerId=$ownerId", null)
            cancelRecording()
        }

        // The sessionId argument is ignored and audio goes to this view model's current session.
        // Chunks that arrive while paused, stopped or with no session are dropped.
        override fun onAudioChunk(sessionId: String?, pcmData: ByteArray) {
            if (_state.value.isRecording && !_state.value.isPaused) {
                getHybridSessionId()?.let { sid ->
                    voiceprintRepository.sendAudio(sid, pcmData)
                }
            }
        }

        override fun onAmplitudeUpdate(amplitude: Float) {
            if (_state.value.isRecording && !_state.value.isPaused) {
                updateAmplitudes(amplitude)
            }
        }
    }

    private fun getHybridSessionId(): String? = currentSessionId

    fun startRecording(
        sessionType: AsrSessionType = AsrSessionType.Recording,
        entryScene: AsrEntryScene = AsrEntryScene.Normal
    ): Boolean {
        logInfo(TAG, "startRecording called, sessionType=$sessionType, entryScene=$entryScene, ownerId=$ownerId", null)
        // The session id is the current time in milliseconds, written before the session is
        // created so the repository and recorder share it.
        currentSessionId = System.currentTimeMillis().toString()
        logError(TAG, "startRecording: sessionId=$currentSessionId", null)

        // 创建 Hybrid 转写会话
        asrHandleId = voiceprintRepository.createSession(
            sessionId = currentSessionId!!, sessionType = sessionType, entryScene = entryScene,
            onShortChannelText = { handleShortChannelText(it) },
            onLongChannelTimeline = { handleTimelineUpdate(it) },
            onChannelSwitched = { fromState, toState -> handleChannelSwitched(fromState, toState) },
            onConnectionStateChanged = { handleId, state -> handleConnectionStateChanged(handleId, state as AsrConnectionState) },
            onError = { error -> logError(TAG, "Hybrid transcription error: $error", null) }
        )

        // A null handle means the transcription session was not created, so nothing else is
        // started and the session id is rolled back.
        if (asrHandleId == null) {
            logError(TAG, "Failed to create hybrid transcription session", null)
            currentSessionId = null
            return false
        }
        logInfo(TAG, "Hybrid transcription session created: handleId=$asrHandleId, sessionId=$currentSessionId", null)

        // If the recorder is owned by someone else, the session already created is discarded. The
        // coroutine captures sid before the ids are cleared just below.
        if (!globalRecordingManager.tryStartRecording(ownerId = ownerId, sessionId = currentSessionId!!, callback = audioCallback)) {
            logWarn(TAG, "Failed to start recording: recording manager is busy", null)
            getHybridSessionId()?.let { sid ->
                viewModelScope.launch {
                    voiceprintRepository.closeSession(sid, AsrCloseScenario.Discard)
                    logError(TAG, "Hybrid session cleaned up: sessionId=$sid", null)
                }
            }
            asrHandleId = null
            currentSessionId = null
            return false
        }

        // The service and clock start only once the recorder has been claimed, so a failed start
        // leaves no service running.
        startRecordingService()
        recordingStartTimeMs = System.currentTimeMillis()
        pauseStartTimeMs = 0L
        totalPausedDurationMs = 0L

        // This is a fresh state. The short channel is assumed until a switch to LongActive, and
        // sourceId stays null until stopRecording fills it.
        _state.value = VoiceprintState(
            isRecording = true,
            isPaused = false,
            duration = 0,
            asrSegments = emptyList(),
            sourceId = null,
            amplitudes = emptyList(),
            connectionState = AsrConnectionState.CONNECTING,
            shortChannelText = null,
            isUsingShortChannel = true
        )
        // The timer starts after the fresh state is set, so its first tick already sees
        // isRecording as true.
        startDurationTimer()
        return true
    }

    fun pauseRecording() {
        logError(TAG, "pauseRecording called, ownerId=$ownerId", null)
        // Pause takes effect only if the manager accepts it for this owner, and the time is noted
        // so resume can add the gap.
        if (globalRecordingManager.pauseRecording(ownerId)) {
            pauseStartTimeMs = System.currentTimeMillis()
            _state.value = _state.value.copy(isPaused = true)
        }
    }

    fun resumeRecording() {
        logError(TAG, "resumeRecording called, ownerId=$ownerId", null)
        if (globalRecordingManager.resumeRecording(ownerId)) {
            // The pause gap is added to the total, so pausing at 5000 and resuming at 8000 adds
            // 3000 ms.
            if (pauseStartTimeMs > 0) {
                totalPausedDurationMs += (System.currentTimeMillis() - pauseStartTimeMs)
                pauseStartTimeMs = 0L
            }
            _state.value = _state.value.copy(isPaused = false)
        }
    }

    fun stopRecording() {
        logInfo(TAG, "stopRecording called, ownerId=$ownerId", null)
        // Main.immediate runs the stop steps at once when called on the main thread, up to the
        // first suspension.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            globalRecordingManager.stopRecording(ownerId)
            stopRecordingService()
            durationTimerJob?.cancel()
            durationTimerJob = null

            _state.value = _state.value.copy(isRecording = false, isPaused = false)

            // The id can already be null, for example after cancelRecording. The state is still
            // marked complete, with no source.
            val sid = getHybridSessionId()
            if (sid == null) {
                logError(TAG, "stopRecording: sessionId is null", null)
                _state.value = _state.value.copy(sourceId = null, isTranscriptionComplete = true, willRecover = false)
                return@launch
            }

            val result = voiceprintRepository.closeSession(sid, AsrCloseScenario.Normal)
            logInfo(TAG, "Hybrid session closed: sessionId=$sid, success=${result.success}, willRecover=${result.willRecover}", null)
            // closeSession can take time, and during it a cancel or a new start may replace the
            // session. The result and the id reset apply only if the session is still the one
            // being closed.
            if (currentSessionId == sid) _state.value = _state.value.copy(
                sourceId = asrHandleId ?: sid,
                isTranscriptionComplete = true,
                willRecover = result.willRecover
            )
            if (currentSessionId == sid) {
                asrHandleId = null
                currentSessionId = null
            }
        }
    }

    /**
     * This runs synchronously and resets the state fully. The discard runs in a coroutine with sid
     * captured, so clearing the ids right after does not affect it.
     */
    fun cancelRecording() {
        logError(TAG, "cancelRecording called, ownerId=$ownerId", null)
        globalRecordingManager.cancelRecording(ownerId)
        stopRecordingService()
        durationTimerJob?.cancel()
        durationTimerJob = null

        getHybridSessionId()?.let { sid ->
            viewModelScope.launch {
                voiceprintRepository.closeSession(sid, AsrCloseScenario.Discard)
                logError(TAG, "Hybrid session cancelled: sessionId=$sid", null)
            }
        }
        asrHandleId = null
        currentSessionId = null
        _state.value = VoiceprintState()
    }

    /**
     * The recording is cancelled before the repository cleans up.
     */
    override fun onCleared() {
        super.onCleared()
        logInfo(TAG, "onCleared: cleaning up resources, ownerId=$ownerId", null)
        cancelRecording()
        voiceprintRepository.cleanup()
    }
}
