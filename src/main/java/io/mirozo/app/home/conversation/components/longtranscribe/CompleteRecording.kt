/*
 * Finishes a long-transcription session only when transcription is complete and the recording
 * state is RECORDING_FINISH, and otherwise does nothing. It builds a result from the view-model's
 * segments and warns on empty text for non-flash-note sessions. It then hands the result to the
 * confirm callback and closes the UI, with the same steps as cancellation.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import android.content.Context
import android.support.v4.media.showToastRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bytedance.axon.axon_android.AsrSessionType
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.viewmodel.VoiceprintState
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import kotlinx.coroutines.delay
import logging.Logger2

/**
 * 完成录制流程
 * 条件：isTranscriptionComplete=true && state=RECORDING_FINISH
 * 执行：生成结果、触发回调、关闭 UI、重置状态、清除数据
 */
internal suspend fun completeRecording(
    useVoiceprint: Boolean,
    sessionType: AsrSessionType,
    context: Context,
    onRecordingConfirm: (LongTranscribeResult) -> Unit,
    state: LongTranscribeFullScreenState,
    voiceprintViewModel: VoiceprintViewModel,
    voiceprintState: State<VoiceprintState>,
    recordingState: MutableState<LongTranscribeRecordingState>,
    showUI: MutableState<Boolean>,
) {
    // Both conditions must hold, so a call made before then is a no-op.
    if (voiceprintState.value.isTranscriptionComplete &&
        recordingState.value == LongTranscribeRecordingState.RECORDING_FINISH
    ) {
        Logger2.log(
            "LongTranscribeFullScreenOverlay",
            "Transcription completed, generating result (useVoiceprint=$useVoiceprint)",
            null,
        )

        val result = if (useVoiceprint) {
            // 声纹模式：返回 MeetingResult，保留 ASR segments
            LongTranscribeResult.MeetingResult(
                voiceprintState.value.asrSegments,
                voiceprintState.value.duration,
                voiceprintState.value.sourceId,
                voiceprintState.value.willRecover,
            )
        } else {
            // 非声纹模式：返回 TextResult，拼接所有 segment 文本
            val transcriptText = voiceprintState.value.asrSegments
                .joinToString("") { it.text }
            // Segment texts are joined with no separator, so "Hello" and "world" give
            // "Helloworld".
            LongTranscribeResult.TextResult(
                transcriptText,
                voiceprintState.value.duration,
                voiceprintState.value.sourceId,
                voiceprintState.value.willRecover,
            )
        }

        // 空转写提示：对于非恢复性录制，如果转写结果为空，提示用户
        val isRecoveryRecording = sessionType == AsrSessionType.FlashNoteRecording ||
            sessionType == AsrSessionType.FlashNoteMeeting
        // The emptiness check uses the text form of either result type, so a meeting result is
        // flattened through toPlainText.
        val result_text = when (result) {
            is LongTranscribeResult.TextResult -> result.text
            is LongTranscribeResult.MeetingResult -> result.toPlainText()
        }
        // Flash-note recording and meeting sessions skip the toast. Blank means empty or
        // whitespace only, and the result is still delivered either way.
        if (!isRecoveryRecording && result_text.isBlank()) {
            Logger2.log(
                "LongTranscribeFullScreenOverlay",
                "Transcript is empty for non-recovery session type, showing toast",
                null,
            )
            showToastRes(context, R.string.Axon_Mobile_Memos_SaveEmpty_Toast)
        }

        // The callback runs before the UI closes and before cancelRecording clears the view-model
        // data the result was built from.
        onRecordingConfirm(result)

        // 平滑关闭 UI
        showUI.value = false
        delay(300)

        // 重置状态
        recordingState.value = LongTranscribeRecordingState.IDLE
        state.dismiss()

        // 清除转写数据，准备下次使用
        voiceprintViewModel.cancelRecording()
    }
}
