package io.mirozo.app.home.conversation.components.longtranscribe

/**
 * 长转写录音状态
 */
enum class LongTranscribeRecordingState {
    /**
     * closeSheetAfterDelay resets to IDLE. RecordingEventCollector never sets it.
     */
    IDLE,              // 空闲状态
    RECORDING,         // 录音中
    PAUSED,           // 已暂停
    RECORDING_FINISH,  // 结束录制任务
    TRANSCRIPTION_END, // 录制完成并转写完成
}
