package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.runtime.MutableState

import io.mirozo.app.home.conversation.viewmodel.RecordingEvent

import logging.Logger2

private const val TAG = "LongTranscribeInputOverlay"

/**
 * 录音事件收集器
 * 处理录音相关的状态变化事件
 */
internal class RecordingEventCollector(
    private val recordingState: MutableState<LongTranscribeRecordingState>
) : kotlinx.coroutines.flow.FlowCollector<RecordingEvent> {

    override suspend fun emit(value: RecordingEvent) {
        Logger2.log(TAG, "Received recording event: $value, current recordingState: ${recordingState.value}", null)
        when (value) {
            is RecordingEvent.Started -> {
                // Started only resumes from PAUSED, so a late Started cannot move IDLE or a
                // finished state back to RECORDING.
                if (recordingState.value == LongTranscribeRecordingState.PAUSED) {
                    Logger2.log(TAG, "RecordingEvent.Started: changing state to RECORDING", null)
                    recordingState.value = LongTranscribeRecordingState.RECORDING
                }
            }

            is RecordingEvent.Paused -> {
                Logger2.log(TAG, "RecordingEvent.Paused: changing state to PAUSED", null)
                // Paused is applied from any state, including IDLE.
                recordingState.value = LongTranscribeRecordingState.PAUSED
            }

            is RecordingEvent.PhoneCallStarted -> {
                Logger2.log(TAG, "RecordingEvent.PhoneCallStarted received", null)
                // A call pauses only an active recording. From IDLE, PAUSED or a finished state
                // nothing changes.
                if (recordingState.value == LongTranscribeRecordingState.RECORDING) {
                    Logger2.log(TAG, "PhoneCallStarted: changing state to PAUSED", null)
                    recordingState.value = LongTranscribeRecordingState.PAUSED
                }
            }

            is RecordingEvent.PhoneCallEnded -> {
                Logger2.log(TAG, "RecordingEvent.PhoneCallEnded received", null)
                // Resumes from any PAUSED state, not only one set by PhoneCallStarted.
                if (recordingState.value == LongTranscribeRecordingState.PAUSED) {
                    Logger2.log(TAG, "PhoneCallEnded: changing state to RECORDING", null)
                    recordingState.value = LongTranscribeRecordingState.RECORDING
                }
            }

            else -> {
                // Stopped and any other event leave the state unchanged.
                Logger2.log(TAG, "Other event (Stopped): no action needed", null)
            }
        }
    }
}
