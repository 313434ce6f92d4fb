/*
 * Holds the PCM sample rates and Android format constants used by the recorder and player, and
 * derives from each rate the byte size of one 100 ms chunk.
 */
package io.mirozo.app.home.longconversation.logic

import android.media.AudioFormat
import com.bytedance.axon.axon_android.AudioRecordConfig

data class AudioConfig(
    val recordSampleRate: Int,
    val playSampleRate: Int,
    val encoding: Int = AudioFormat.ENCODING_PCM_16BIT, // 2
    val inChannel: Int = AudioFormat.CHANNEL_IN_MONO, // 16
    val outChannel: Int = AudioFormat.CHANNEL_OUT_MONO // 4
) {
    // 100 ms of 16-bit samples
    val recordChunkBytes = (recordSampleRate / 10) * 2
    /**
     * The factor 2 is a fixed number of bytes per sample and does not read encoding or channel; at
     * 24000 Hz this is 2400 * 2 = 4800 bytes.
     */
    val playChunkBytes = (playSampleRate / 10) * 2

    companion object {
        // Uses the Rust record config's sample rate for both recording and playback
        fun fromRustConfig(rustConfig: AudioRecordConfig): AudioConfig {
            return AudioConfig(
                recordSampleRate = rustConfig.sampleRate.toInt(),
                playSampleRate = rustConfig.sampleRate.toInt()
            )
        }
    }
}
