/*
 * Contract for when recorded PCM frames are delivered: on each read, at stop or pause, and on
 * teardown.
 */
package io.mirozo.app.audio.recorder

internal interface IAudioFrameNotifyStrategy {

    fun notifyAudioFrameWhenRecording(
            audioFrameDataContext: AudioFrameDataContext
    )

    fun notifyAudioFrameWhenStop(
            audioFrameDataContext: AudioFrameDataContext,
            isPause: Boolean
    )

    fun onStop()
}
