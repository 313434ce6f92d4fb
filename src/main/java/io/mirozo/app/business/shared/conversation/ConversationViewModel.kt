/*
 * Runs a record-and-transcribe conversation and keeps its UI state. startRecording names a PCM
 * file and a session id from one timestamp, then collects intermediate ASR text into
 * conversationState. It also starts the recorder, whose pre-encode callback forwards each raw
 * chunk to the VoiceChatVm. stopRecording stops the recorder, waits for the final transcription
 * and stores it only if no newer session has started. asrFlowJob, asrFinishJob and
 * currentSessionId link start and stop, and onCleared cancels both jobs before destroying the
 * recorder and encoder and releasing the VoiceChatVm.
 */
package io.mirozo.app.business.shared.conversation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import io.mirozo.app.audio.encoder.PCMAudioRecordEncoder
import io.mirozo.app.audio.recorder.AudioRecordCompatStrategy
import io.mirozo.app.audio.recorder.AudioRecordConfig
import io.mirozo.app.audio.recorder.ErrorInfo
import io.mirozo.app.audio.recorder.IAudioRecordListener
import io.mirozo.app.audio.recorder.LarkAudioRecorder
import io.mirozo.app.audio.recorder.RECORDER_SAMPLE_RATE
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2
import kotlin.coroutines.resumeWithException

class ConversationViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val conversationRepository: ConversationRepository,
) : ViewModel() {

    /**
     * Every update replaces the whole value, either through copy or with a new ConversationState.
     */
    private val _conversationState = MutableStateFlow(ConversationState())

    val conversationState: StateFlow<ConversationState> = _conversationState.asStateFlow()

    // 录音相关
    private val audioRecorder = LarkAudioRecorder()
    private val audioEncoder = PCMAudioRecordEncoder()
    /**
     * The onStopRecord callback reads this path to delete the PCM file.
     */
    private var currentRecordingPath: String? = null

    // sessionId 用于和 Rust 后台通信
    @Volatile
    private var currentSessionId: String? = null

    // ASR flow 回复，用于取消流式转写采集
    private var asrFlowJob: Job? = null
    /**
     * Job running the finishing work of stopRecording; that job clears this field itself when it
     * ends, unless a newer stop has replaced it.
     */
    private var asrFinishJob: Job? = null

    init {
        // Runs once per view model; startRecording relies on the recorder having been initialized
        // here.
        initializeRecorder()
    }

    private fun initializeRecorder() {
        // In the compat strategy, the first function returns its input unchanged and the second
        // always returns 0.0.
        audioRecorder.init(
            AudioRecordConfig(
                "axon",
                compatStrategy = AudioRecordCompatStrategy({ it }, { _, _ -> 0.0 }),
                "",
                0,
                encoder = audioEncoder,
                sampleRateInHz = RECORDER_SAMPLE_RATE,
            ),
        )
    }

    // ============================================================================
    // 取消操作
    // ============================================================================

    /**
     * 取消 ASR 流式采集（不影响录音和转写本身，只是停止 UI 上接收中间结果与 job）
     */
    fun cancelAsrCollection() {
        Logger2.info("ConversationViewModel", message = "cancelAsrCollection called")
        // Cancelling the finish job also cancels a pending endStreamingTranscription, whose
        // handler then resets asrState to IDLE if the session is still current.
        asrFlowJob?.cancel()
        asrFinishJob?.cancel()
        asrFlowJob = null
        asrFinishJob = null
    }

    /**
     * 取消录音与转写（终态），停止录音并清理 ASR 流
     */
    fun cancelRecording() {
        Logger2.info("ConversationViewModel", message = "cancelRecording called")
        // stopRecording captures the current flow job and launches the finish job first;
        // cancelAsrCollection then cancels both jobs and clears their fields.
        stopRecording()
        cancelAsrCollection()
    }

    override fun onCleared() {
        super.onCleared()
        Logger2.info("ConversationViewModel", message = "onCleared: cleaning up resources")

        // 取消流采集
        cancelRecording()

        // 销毁录音器与编码器
        audioRecorder.destroy()
        audioEncoder.release()

        // 释放 VoiceChatVm
        conversationRepository.cleanup()
    }

    // ============================================================================
    // 文字转页面
    // ============================================================================

    suspend fun sendText(textContent: String) {
        Logger2.info("ConversationViewModel", "sendText: textContent=$textContent")

        // cont is handed to the callback to resume; without a VoiceChatVm the call fails at once
        // with IllegalStateException.
        suspendCancellableCoroutine<Unit> { cont ->
            val vm = conversationRepository.getVoiceChatVm()
            if (vm != null) {
                vm.createPageFromText(
                    textContent,
                    ConversationRepositorySendTextCallback(cont),
                )
            } else {
                cont.resumeWithException(IllegalStateException("User not logged in, userVM is null"))
            }
        }
    }

    // ============================================================================
    // 语音转页面
    // ============================================================================

    /**
     * 发送语音数据到后台创建页面
     */
    suspend fun sendVoiceAndCreatePage(filePath: String) {
        Logger2.info("ConversationViewModel", "sendVoiceAndCreatePage: filePath=$filePath")

        // Same bridge as sendText: the callback resumes cont, and a missing VoiceChatVm fails
        // immediately.
        suspendCancellableCoroutine<Unit> { cont ->
            val vm = conversationRepository.getVoiceChatVm()
            if (vm != null) {
                vm.sendVoiceAndCreatePage(
                    filePath,
                    ConversationRepositorySendVoiceCallback(cont),
                )
            } else {
                cont.resumeWithException(IllegalStateException("User not logged in, userVM is null"))
            }
        }
    }

    /**
     * 开始录音与流式转写
     */
    fun startRecording() {
        Logger2.info("ConversationViewModel", message = "startRecording called")

        // One timestamp names both the file and the session; for example, 1234 gives 1234.pcm and
        // session id "1234".
        val timestamp = System.currentTimeMillis()
        val recordingDir = File(context.externalCacheDir, "conversation")
        if (!recordingDir.exists()) {
            recordingDir.mkdirs()
        }
        val filePath = File(recordingDir, "$timestamp.pcm").absolutePath

        currentRecordingPath = filePath
        // Set before any job starts so the flow, the chunk callback and stopRecording all see the
        // new session; a later startRecording overwrites it, and stopRecording uses that change to
        // detect stale results.
        currentSessionId = timestamp.toString()

        Logger2.info(
            "ConversationViewModel",
            "startRecording: sessionId=$currentSessionId, path=$filePath",
        )

        val sessionId = currentSessionId ?: return

        // 启动 ASR 流采集（仅采集中间结果，不在这里做最终结果处理）
        asrFlowJob = viewModelScope.launch {
            // Each emitted string replaces asrText; a failure to start the flow is logged and ends
            // collection without changing state.
            try {
                conversationRepository
                    .startStreamingTranscriptionFlow(sessionId)
                    .collect { asrResult ->
                        _conversationState.value = _conversationState.value.copy(
                            asrText = asrResult,
                        )
                    }
            } catch (e: CancellationException) {
                Logger2.info("ConversationViewModel", message = "ASR flow job cancelled")
                // Rethrown so that coroutine cancellation propagates normally.
                throw e
            } catch (e: Exception) {
                Logger2.error("ConversationViewModel", "ASR flow job error", e)
            }
        }

        // 启动录音
        audioRecorder.startRecord(
            filePath,
            object : IAudioRecordListener {
                override fun onUpdateRecordData(
                    duration: Int,
                    volume: Double,
                    pcmData: ByteBuffer,
                    encodedData: ByteBuffer,
                ) {
                }

                // Copies length bytes from the buffer's current position, then rewinds to position
                // zero for the encoder; the chunk is dropped when there is no session or no
                // VoiceChatVm.
                override fun onBeforeEncode(buffer: ByteBuffer, length: Int) {
                    val sessionId = currentSessionId ?: return
                    val chunk = ByteArray(length)
                    buffer.get(chunk)
                    buffer.rewind()
                    val vm = conversationRepository.getVoiceChatVm()
                    vm?.addAudioChunkAndTranscribe(sessionId, chunk)
                }

                override fun onStartRecord() {
                    Logger2.info("ConversationViewModel", message = "onStartRecord callback")
                    // Each recording start clears the text and marks the state as TRANSCRIBING.
                    _conversationState.value = ConversationState("", AsrStateEnum.TRANSCRIBING)
                }

                override fun onTerminateRecord(errorInfo: ErrorInfo) {
                    // 不处理
                }

                override fun onStopRecord() {
                    Logger2.info("ConversationViewModel", message = "onStopRecord callback")
                    // 录音停止后删除中间文件
                    currentRecordingPath?.let {
                        File(it).delete()
                    }
                }
            },
        )
    }

    /**
     * 结束录音与流式转写
     * 这里会调用 endStreamingTranscription 获取最终结果
     */
    fun stopRecording() {
        Logger2.info("ConversationViewModel", message = "finishRecording called")
        // Captured before launching so the finally block cancels this session's flow even if a new
        // startRecording replaces asrFlowJob in the meantime.
        val flowJob = asrFlowJob
        val sessionId = currentSessionId

        // Main.immediate runs the body without redispatching when already on the main thread, and
        // it resumes on the main dispatcher after suspending.
        asrFinishJob = viewModelScope.launch(Dispatchers.Main.immediate) {
            // 停止录音
            audioRecorder.stopRecord()

            // 更新状态
            _conversationState.value = _conversationState.value.copy(
                asrState = AsrStateEnum.WAIT_FOR_RESULT,
            )

            try {
                // 结束流式转写
                try {
                    if (sessionId != null) {
                        val finalResult = conversationRepository.endStreamingTranscription(sessionId)
                        Logger2.info("ConversationViewModel", message = "Got final transcription: $finalResult")
                        // Writes the result only if no newer recording has started; for example, a
                        // stop for session "1234" that finishes after session "5678" began leaves
                        // the state untouched.
                        if (currentSessionId == sessionId) {
                            _conversationState.value = _conversationState.value.copy(
                                asrText = finalResult,
                                asrState = AsrStateEnum.IDLE,
                            )
                        }
                    } else {
                        Logger2.error("ConversationViewModel", message = "finishRecording: currentSessionId is null")
                    }
                } catch (e: CancellationException) {
                    Logger2.info("ConversationViewModel", message = "endStreamingTranscription cancelled")
                    // Even on cancellation, WAIT_FOR_RESULT is cleared for the current session
                    // before the exception is rethrown.
                    if (currentSessionId == sessionId) {
                        _conversationState.value = _conversationState.value.copy(
                            asrState = AsrStateEnum.IDLE,
                        )
                    }
                    throw e
                } catch (e: Exception) {
                    Logger2.error("ConversationViewModel", message = "Failed to get final transcription", e)
                    if (currentSessionId == sessionId) {
                        _conversationState.value = _conversationState.value.copy(
                            asrState = AsrStateEnum.IDLE,
                        )
                    }
                }
            } finally {
                // The flow is cancelled only after the final result or failure; each field is
                // cleared only if it still refers to this call's job, so a newer session's jobs
                // are left alone.
                flowJob?.cancel()
                if (asrFlowJob === flowJob) asrFlowJob = null
                if (asrFinishJob === coroutineContext[Job]) asrFinishJob = null
                Logger2.info("ConversationViewModel", message = "ASR flow job cancelled")
            }
        }
    }

    companion object {
        private const val TAG = "ConversationViewModel"
    }
}
