/*
 * Cancels a long-transcription session: hides the UI, waits 300 ms, resets to IDLE, dismisses the
 * full-screen state, clears view-model data, then calls the cancel callback.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.runtime.MutableState
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import kotlinx.coroutines.delay

/**
 * 取消录制流程
 * 执行：关闭 UI、重置状态、清除数据
 */
internal suspend fun cancelRecording(
    state: LongTranscribeFullScreenState,
    voiceprintViewModel: VoiceprintViewModel,
    onRecordingCancel: () -> Unit,
    showUI: MutableState<Boolean>,
    recordingState: MutableState<LongTranscribeRecordingState>,
) {
    // 平滑关闭 UI
    showUI.value = false
    // The state reset waits until the hidden UI has had time to close, so this must run inside a
    // coroutine.
    delay(300)

    // 重置状态
    recordingState.value = LongTranscribeRecordingState.IDLE
    state.dismiss()

    // 清除转写数据，准备下次使用
    voiceprintViewModel.cancelRecording()

    // 触发取消回调
    onRecordingCancel()
}
