/*
 * Runs one long-form recording session and turns its audio into streamed, then final,
 * transcription text for the UI. A start call claims the shared recorder through
 * GlobalRecordingManager under this instance's ownerId, starts a foreground service, and begins
 * collecting partial text from LongTranscribeRepository while a 100 ms loop derives elapsed
 * seconds. Recorder callbacks forward PCM chunks to the repository, push normalized amplitudes
 * into the state, and relay lifecycle events through a shared flow. Stopping waits for the
 * repository's final result. Cancelling, or a recorder termination, discards everything and resets
 * the state.
 */
package io.mirozo.app.home.conversation.viewmodel

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.audio.GlobalRecordingManager
import io.mirozo.app.audio.RecordingForegroundService
import io.mirozo.app.audio.recorder.ErrorInfo
import io.mirozo.app.home.conversation.data.LongTranscribeRepository

import java.util.UUID
import java.util.concurrent.CancellationException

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

import logging.Logger2

/**
 * All UI-facing data lives in one immutable LongTranscribeState that is replaced by copy(), so
 * each change emits a new value to collectors of state.
 */
class LongTranscribeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val longTranscribeRepository: LongTranscribeRepository,
    private val globalRecordingManager: GlobalRecordingManager
) : ViewModel() {

    companion object {
        private const val TAG = "LongTranscribeViewModel"
        /**
         * Caps the waveform history, so the amplitude list holds at most the newest 100 normalized
         * samples.
         */
        private const val MAX_AMPLITUDES = 100
    }

    // 用于标识此 ViewModel 实例的唯一 ID
    private val ownerId: String = UUID.randomUUID().toString()

    // 当前会话 ID
    @Volatile
    private var currentSessionId: String? = null

    private val _state = MutableStateFlow(LongTranscribeState())
    val state: StateFlow<LongTranscribeState> = _state.asStateFlow()

    // 添加录音事件流，用于通知 UI 层状态变化
    private val _recordingEvents = MutableSharedFlow<RecordingEvent>(extraBufferCapacity = 10)
    /**
     * With no replay, events emitted while nothing collects are dropped; the extra buffer of 10
     * lets emit return without waiting on a slow collector.
     */
    val recordingEvents: SharedFlow<RecordingEvent> = _recordingEvents.asSharedFlow()

    private var asrFlowJob: Job? = null
    private var asrFinishJob: Job? = null

    // 录音时长相关
    private var recordingStartTimeMs = 0L
    /**
     * A value of 0 means no pause is in progress; resumeRecording folds a nonzero value into
     * totalPausedDurationMs and then clears it.
     */
    private var pauseStartTimeMs = 0L
    private var totalPausedDurationMs = 0L
    private var durationTimerJob: Job? = null

    /**
     * 音频录制回调实现，直接通过 Repository 添加音频数据并调用 ASR
     */
    private val audioCallback = object : GlobalRecordingManager.AudioRecordingCallback {
        override fun onStartRecord() {
            viewModelScope.launch {
                _recordingEvents.emit(RecordingEvent.Started)
            }
        }

        override fun onPauseRecord() {
            viewModelScope.launch {
                _recordingEvents.emit(RecordingEvent.Paused)
            }
        }

        override fun onStopRecord() {
            viewModelScope.launch {
                _recordingEvents.emit(RecordingEvent.Stopped)
            }
        }

        // Chunks are forwarded only while recording and not paused, so audio arriving after stop
        // or during a pause never reaches transcription.
        override fun onAudioChunk(sessionId: String?, pcmData: ByteArray) {
            if (_state.value.isRecording && !_state.value.isPaused && sessionId != null) {
                // 直接调用 Repository 的方法
                longTranscribeRepository.addAudioChunkAndTranscribe(sessionId, pcmData)
            }
        }

        // Termination is handled as a cancel, so the streamed text is discarded rather than
        // finalized.
        override fun onRecordingTerminated(errorInfo: ErrorInfo) {
            Logger2.e(TAG, "Recording terminated: ${errorInfo.errorMessage}, ownerId=$ownerId", null)
            cancelRecording()
        }

        override fun onAmplitudeUpdate(amplitude: Float) {
            // 只在录音状态下才更新波形图
            if (_state.value.isRecording && !_state.value.isPaused) {
                updateAmplitudes(amplitude)
            }
        }

        override fun onPhoneCallStarted() {
            Logger2.info(TAG, "audioCallback.onPhoneCallStarted: emitting PhoneCallStarted event", null)
            viewModelScope.launch {
                _recordingEvents.emit(RecordingEvent.PhoneCallStarted)
                Logger2.info(TAG, "audioCallback.onPhoneCallStarted: PhoneCallStarted event emitted", null)
            }
        }

        override fun onPhoneCallEnded() {
            Logger2.info(TAG, "audioCallback.onPhoneCallEnded: emitting PhoneCallEnded event", null)
            viewModelScope.launch {
                _recordingEvents.emit(RecordingEvent.PhoneCallEnded)
                Logger2.info(TAG, "audioCallback.onPhoneCallEnded: PhoneCallEnded event emitted", null)
            }
        }
    }

    /**
     * 启动录音时长计时器
     */
    private fun startDurationTimer() {
        // Cancelling first keeps a single timer loop running even if startRecording is called
        // again.
        durationTimerJob?.cancel()
        durationTimerJob = viewModelScope.launch(Dispatchers.Main) {
            // 每 100ms 更新一次 elapsedSeconds，确保显示更新及时
            while (isActive) {
                delay(100)
                // While paused the loop skips updating, so the displayed duration freezes until
                // resume.
                if (_state.value.isRecording && !_state.value.isPaused) {
                    val currentTime = System.currentTimeMillis()
                    // 计算当前已暂停的时长（如果正在暂停中）
                    val currentPausedDuration = if (pauseStartTimeMs > 0) {
                        currentTime - pauseStartTimeMs
                    } else {
                        0L
                    }
                    // Example: start at 10,000 ms, 3,000 ms of finished pauses, now 25,500 ms
                    // gives 12,500 ms, which integer division turns into 12 seconds.
                    val totalDuration = currentTime - recordingStartTimeMs - totalPausedDurationMs -
                            currentPausedDuration
                    _state.value = _state.value.copy(duration = (totalDuration / 1000).toInt())
                }
            }
        }
    }

    /**
     * 启动 Service，用于保持App在后台运行
     */
    private fun startRecordingService() {
        try {
            val intent = Intent(context, RecordingForegroundService::class.java)
            ContextCompat.startForegroundService(context, intent)
            Logger2.info(TAG, "Recording Foreground Service started", null)
        } catch (e: Exception) {
            Logger2.e(TAG, "Failed to start Recording Foreground Service", e)
        }
    }

    /**
     * 停止 Service
     */
    private fun stopRecordingService() {
        try {
            val intent = Intent(context, RecordingForegroundService::class.java)
            context.stopService(intent)
            Logger2.info(TAG, "Recording Foreground Service stopped", null)
        } catch (e: Exception) {
            Logger2.e(TAG, "Failed to stop Recording Foreground Service", e)
        }
    }

    private fun updateAmplitudes(newAmplitude: Float) {
        val maxAmplitude = 2500f
        // Example: an amplitude of 1250 becomes 0.5; 5000 is clamped to 1.0 and negative values to
        // 0.
        val normalized = (newAmplitude / maxAmplitude).coerceIn(0f, 1f)

        // 创建新的列表而不是修改现有列表，确保 StateFlow 能正确检测到变化
        val newAmplitudes = _state.value.amplitudes.toMutableList().apply {
            add(normalized)
            // Adding one sample at a time means at most one removal is ever needed to return to
            // the limit.
            if (size > MAX_AMPLITUDES) {
                removeAt(0)
            }
        }

        // 更新 amplitudeVersion 以便感知列表内容的变化
        _state.value = _state.value.copy(
            amplitudes = newAmplitudes.toList(),
            amplitudeVersion = _state.value.amplitudeVersion + 1
        )
    }

    /**
     * Returns false without touching state when the manager refuses the claim; on success the
     * order is service, timing baseline, fresh state, ASR collection, then the timer.
     */
    fun startRecording(): Boolean {
        Logger2.info(TAG, "startRecording called, ownerId=$ownerId", null)

        // The session id is the current wall-clock time in milliseconds as a string.
        currentSessionId = System.currentTimeMillis().toString()
        logError("startRecording: sessionId=", currentSessionId, TAG, null)

        // 尝试启动录音，如果有其他实例正在使用则会失败
        val started = globalRecordingManager.tryStartRecording(
            ownerId = ownerId,
            sessionId = currentSessionId!!,
            callback = audioCallback
        )

        if (!started) {
            Logger2.warn(TAG, "Failed to start recording: recording manager is busy", null)
            // 清理已生成的 sessionId
            currentSessionId = null
            return false
        }

        // 启动前台服务，保持录音在后台运行
        startRecordingService()

        // 初始化时间相关状态
        recordingStartTimeMs = System.currentTimeMillis()
        pauseStartTimeMs = 0L
        totalPausedDurationMs = 0L

        // 初始化录音状态
        _state.value = LongTranscribeState(
            asrText = "",
            sourceId = null,
            amplitudes = emptyList(),
            duration = 0,
            isRecording = true,
            isPaused = false
        )

        // Copying the id into a local keeps the collecting coroutine tied to this session even if
        // currentSessionId changes later.
        val sessionId = currentSessionId ?: return true

        // 启动 ASR 流获取作业（长生命周期）
        asrFlowJob = viewModelScope.launch {
            try {
                // Each emitted text replaces asrText as a whole rather than being appended.
                longTranscribeRepository.startStreamingTranscriptionFlow(sessionId).collect { text ->
                    _state.value = _state.value.copy(asrText = text)
                }
            } catch (e: CancellationException) {
                Logger2.info(TAG, "ASR flow job cancelled", null)
                // Rethrowing lets the coroutine finish as cancelled instead of swallowing the
                // cancellation as an ordinary error.
                throw e
            } catch (e: Exception) {
                Logger2.e(TAG, "ASR flow job error", e)
            }
        }

        // 启动录音时长计时器
        startDurationTimer()
        return true
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        Logger2.info(TAG, "stopRecording called, ownerId=$ownerId", null)
        // Capturing the job now lets the finally block cancel this session's collector even if a
        // later startRecording has replaced asrFlowJob.
        val flowJob = asrFlowJob
        // Main.immediate runs the first steps right away when the caller is already on the main
        // thread, so the recorder is released before this call returns in that case.
        asrFinishJob = viewModelScope.launch(Dispatchers.Main.immediate) {
            try {

                // 立即停止录音，确保麦克风被释放
                globalRecordingManager.stopRecording(ownerId)

                // 停止前台服务，释放后台资源
                stopRecordingService()

                // 停止计时器
                durationTimerJob?.cancel()
                durationTimerJob = null

                // Clearing isRecording here also makes onAudioChunk and onAmplitudeUpdate ignore
                // any late callbacks while the final result is awaited.
                _state.value = _state.value.copy(isRecording = false, isPaused = false)

                // 等待流结束并获取最终结果
                val sessionId = currentSessionId
                if (sessionId != null) {
                    try {
                        // This call suspends until the repository returns the final text and
                        // sourceId for the session.
                        val result = longTranscribeRepository.endStreamingTranscription(sessionId)

                        Logger2.info(TAG, "Got final transcription: ${result.finalText}, sourceId=${result.sourceId}", null)

                        // The session check drops a result that arrives after a new recording has
                        // replaced currentSessionId.
                        if (currentSessionId == sessionId) _state.value = _state.value.copy(
                            asrText = result.finalText,
                            sourceId = result.sourceId,
                            isTranscriptionComplete = true
                        )
                    } catch (e: CancellationException) {
                        Logger2.info(TAG, "endStreamingTranscription cancelled", null)
                        throw e
                    } catch (e: Exception) {
                        // isTranscriptionComplete is still set so the UI leaves its waiting state; asrText
                        // keeps the last streamed text and sourceId is null.
                        Logger2.e(TAG, "Failed to get final transcription", e)
                        if (currentSessionId == sessionId) _state.value = _state.value.copy(
                            sourceId = null,
                            isTranscriptionComplete = true
                        )
                    }
                } else {
                    Logger2.e(TAG, "stopRecording: currentSessionId is null", null)
                }
            } finally {
                // The streaming collector is cancelled only after the final result is handled or
                // has failed, and also when this coroutine is itself cancelled.
                flowJob?.cancel()
                // The identity checks clear each field only if it still holds this session's job,
                // so a newer recording's jobs are left in place.
                if (asrFlowJob === flowJob) asrFlowJob = null
                if (asrFinishJob === coroutineContext[Job]) asrFinishJob = null
                Logger2.info(TAG, "ASR flow job cancelled", null)
            }

        }
    }

    /**
     * 仅取消录音会话，不等待/提交识别结果。
     */
    fun cancelRecording() {
        logError("cancelRecording called, ownerId=", ownerId, TAG, null)

        // Unlike stopRecording, nothing here suspends: the recorder, service, timer and both ASR
        // jobs are torn down at once and state returns to its defaults.
        globalRecordingManager.cancelRecording(ownerId)

        stopRecordingService()

        durationTimerJob?.cancel()
        durationTimerJob = null

        asrFlowJob?.cancel()
        // Cancelling the finish job also abandons a pending final-result request started by
        // stopRecording.
        asrFinishJob?.cancel()

        asrFlowJob = null
        asrFinishJob = null

        _state.value = LongTranscribeState()
    }
    
    /**
     * 暂停录音
     */
    fun pauseRecording() {
        logError("pauseRecording called, ownerId=", ownerId, TAG, null)

        // The pause timestamp is recorded only when the manager accepts the pause for this owner.
        if (globalRecordingManager.pauseRecording(ownerId)) {
            pauseStartTimeMs = System.currentTimeMillis()
            _state.value = _state.value.copy(isPaused = true)
        }
    }

    /**
     * 恢复录音
     */
    fun resumeRecording() {
        logError("resumeRecording called, ownerId=", ownerId, TAG, null)

        if (globalRecordingManager.resumeRecording(ownerId)) {
            // The guard keeps a resume without a matching pause from adding time; for example,
            // paused at 40,000 ms and resumed at 46,000 ms adds 6,000 ms.
            if (pauseStartTimeMs > 0) {
                val pauseDuration = System.currentTimeMillis() - pauseStartTimeMs
                totalPausedDurationMs += pauseDuration
                pauseStartTimeMs = 0L
            }
            _state.value = _state.value.copy(isPaused = false)
        }
    }
    
    /**
     * Teardown goes through cancelRecording, so a recording still in progress when the ViewModel
     * is destroyed is discarded rather than finalized, before the repository is cleaned up.
     */
    override fun onCleared() {
        super.onCleared()
        
        Logger2.info(TAG, "onCleared: cleaning up resources, ownerId=$ownerId", null)

        // 统一走 cancelRecording() 进行清理
        cancelRecording()

        // 清理 repository 资源
        longTranscribeRepository.cleanup()
    }
}
