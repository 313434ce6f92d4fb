package com.bytedance.axon.axon_android

/**
 * Audio recording configuration.
 * Indicates how the audio stream was recorded.
 */
data class AudioRecordConfig(
    /**
     * Audio sample rate (Hz).
     * Required, number of audio samples captured per second.
     */
    var sampleRate: kotlin.Int,

    /**
     * Number of audio channels.
     * Required, 1 for mono, 2 for stereo.
     */
    var channels: kotlin.Int,

    /**
     * Bits per sample.
     * Required, e.g., 16, 24, or 32.
     */
    var bitsPerSample: kotlin.Int
) {
    /**
     * Copies the three fields into the proto in declaration order. No range checks are made, so
     * zero or negative values pass through unchanged.
     */
    fun into(): axon.proto.AudioRecordConfig =
        axon.proto.AudioRecordConfig(
                sampleRate, 
                channels, 
                bitsPerSample
        )
}
