/*
 * Waits 300 ms, resets the shared recording state to IDLE, then runs onComplete, so the callback
 * already sees IDLE.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

/**
 * 延迟后关闭底部弹窗
 */
internal suspend fun closeSheetAfterDelay(
    recordingState: MutableState<LongTranscribeRecordingState>,
    onComplete: () -> Unit
) {
    delay(300)
    recordingState.value = LongTranscribeRecordingState.IDLE
    onComplete()
}
