/*
 * Holds one recording setup: scene, token, callback interval and audio parameters, defaulting to
 * 16 kHz mono 16-bit PCM from the microphone.
 */
package io.mirozo.app.audio.recorder

import android.media.AudioFormat
import android.media.MediaRecorder

/**
 * The encoder default is evaluated at each construction, so a config built without one gets its
 * own new Opus encoder.
 */
data class AudioRecordConfig(
    val scene: String,
    var compatStrategy: AudioRecordCompatStrategy,
    val audioRecordToken: String,
    var notifyCallbackInterval: Int,
    val notifyCallbackFrameSize: Int = -1,
    val encoder: IAudioRecordEncoder = AudioEncoder.ENCODER_OPUS.encoder(),
    val sampleRateInHz: Int = RECORDER_SAMPLE_RATE,
    val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
    val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
    var audioSource: Int = MediaRecorder.AudioSource.MIC,
    val handleCustomPhoneCall: Boolean = false, // 是否自己处理来电
)
