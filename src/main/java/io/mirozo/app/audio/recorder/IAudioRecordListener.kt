package io.mirozo.app.audio.recorder

import java.nio.ByteBuffer

/**
 * Callbacks with default bodies are optional. In interval notifications, pcmData is the PCM merged
 * since the previous update, and encodedData is empty when nothing new was encoded.
 */
interface IAudioRecordListener {
    /**
     * 当通话开始的时候
     */
    fun onPhoneCallStarted() {}

    /**
     * 当通话结束回来的时候
     */
    fun onPhoneCallEnded() {}

    /**
     * 静音时出现的回调
     */
    fun onAudioRecordSilenced() {}

    /**
     * 开始录音
     */
    fun onStartRecord()

    /**
     * 停止录音
     */
    fun onStopRecord()

    /**
     * 暂停录音
     */
    fun onPauseRecord() {}

    /**
     * 录音是实时状态更新
     *
     * @param duration 录音时长
     * @param volume   声音的音量
     * @param pcmData  音频pcm数据
     */
    fun onUpdateRecordData(
            duration: Int,
            volume: Double,
            pcmData: ByteBuffer,
            encodedData: ByteBuffer
    )

    /**
     * 录音中断,如因为通话，VC等原因
     *
     * @param errorInfo 错误原因
     */
    fun onTerminateRecord(errorInfo: ErrorInfo)

    fun onBeforeEncode(buffer: ByteBuffer, len: Int) {}

    /**
     * 当帧回调
     */
    fun onFrameRecorded(pcmData: ByteBuffer) {}
}
