package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.runtime.MutableState

import io.mirozo.app.home.conversation.viewmodel.RecordingEvent

import logging.Logger

private const val TAG = "LongTranscribeInputOverlay"

/**
 * 录音事件收集器
 * 处理录音相关的状态变化事件
 */
internal class RecordingEventCollector(
    private val recordingState: MutableState<LongTranscribeRecordingState>
) : kotlinx.coroutines.flow.FlowCollector<RecordingEvent> {

    override suspend fun emit(value: RecordingEvent) {
        Logger.log(TAG, "Received recording event: $value, current recordingState: ${recordingState.value}", null)
        when (value) {
            is RecordingEvent.Started -> {
                // Started only resumes from PAUSED, so a late Started cannot move IDLE or a
                // finished state back to RECORDING.
                if (recordingState.value == LongTranscribeRecordingState.PAUSED) {
                    Logger.log(TAG, "RecordingEvent.Started: changing state to RECORDING", null)
                    recordingState.value = LongTranscribeRecordingState.RECORDING
                }
            }

            is RecordingEvent.Paused -> {
                Logger.log(TAG, "RecordingEvent.Paused: changing state to PAUSED", null)
                // Paused is applied from any state, including IDLE.
                recordingState.value = LongTranscribeRecordingState.PAUSED
            }

            is RecordingEvent.PhoneCallStarted -> {
                Logger.log(TAG, "RecordingEvent.PhoneCallStarted received", null)
                // A call pauses only an active recording. From IDLE, PAUSED or a finished state
                // nothing changes.
                if (recordingState.value == LongTranscribeRecordingState.RECORDING) {
                    Logger.log(TAG, "PhoneCallStarted: changing state to PAUSED", null)
                    recordingState.value = LongTranscribeRecordingState.PAUSED
                }
            }

            is RecordingEvent.PhoneCallEnded -> {
                Logger.log(TAG, "RecordingEvent.PhoneCallEnded received", null)
                // Resumes from any PAUSED state, not only one set by PhoneCallStarted.
                if (recordingState.value == LongTranscribeRecordingState.PAUSED) {
                    Logger.log(TAG, "PhoneCallEnded: changing state to RECORDING", null)
                    recordingState.value = LongTranscribeRecordingState.RECORDING
                }
            }

            else -> {
                // Stopped and any other event leave the state unchanged.
                Logger.log(TAG, "Other event (Stopped): no action needed", null)
            }
        }
    }
}
