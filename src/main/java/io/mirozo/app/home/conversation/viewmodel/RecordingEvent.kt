/*
 * Recording lifecycle signals as singleton objects, with phone-call start and end next to start,
 * pause and stop.
 */
package io.mirozo.app.home.conversation.viewmodel

sealed class RecordingEvent {
    /** 录音已开始 */
    object Started : RecordingEvent()

    /** 录音已暂停 */
    object Paused : RecordingEvent()

    object PhoneCallStarted : RecordingEvent()
    object PhoneCallEnded : RecordingEvent()

    /** 录音已停止 */
    object Stopped: RecordingEvent()
}
