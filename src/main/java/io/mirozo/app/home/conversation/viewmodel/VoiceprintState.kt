package io.mirozo.app.home.conversation.viewmodel

import io.mirozo.app.home.conversation.data.AsrConnectionState
import io.mirozo.app.home.conversation.data.AsrSegment

/**
 * 声纹录音状态
 */
data class VoiceprintState(
    val asrSegments: List<AsrSegment> = emptyList(),
    val sourceId: String? = null,
    val amplitudes: List<Float> = emptyList(),
    val amplitudeVersion: Long = 0L,
    val duration: Int = 0,
    val isRecording: Boolean = false,
    val isPaused: Boolean = false,
    val connectionState: AsrConnectionState = AsrConnectionState.DISCONNECTED,
    val isTranscriptionComplete: Boolean = false,
    /** 是否正在等待自动恢复 */
    val willRecover: Boolean = false,
    /**　短通道实时转写文本　*/
    val shortChannelText: String? = null,
    /** 当前展示的 transcription 是否来自短通道 */
    val isUsingShortChannel: Boolean = true
)
