/*
 * Shared recording constants plus two volume measures over 16-bit PCM in a ByteBuffer. Both
 * measures set the limit to the byte count and read from position 0. They restore that window
 * before returning, so the caller can read the samples again.
 */
@file:JvmName("AudioRecordConfigKt")

package io.mirozo.app.audio.recorder

import android.util.Log
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * Function：音频录制通用配置
 */

const val RECORDER_SAMPLE_RATE = 16000
const val BUFFER_SIZE_IN_SECONDS = 0.128f // 128ms
/**
 * 16-bit audio file
 */
const val BYTES_PER_SAMPLE = 2
const val FILE_BUFFER_SIZE = 1920
const val AUDIO_ENCODER = "opus"
const val PSDA_TOKEN_IM_RECORD = "LARK-PSDA-messenger_record_audio"

internal fun calculateDecibel(
    inputBuffer: ByteBuffer?,
    inputBytesRead: Int
): Double {
    var amplitudeSquared = 0.0
    if (inputBuffer !== null && inputBytesRead != 0) {
        inputBuffer.limit(inputBytesRead)
        inputBuffer.position(0)
        while (inputBuffer.remaining() >= 2 * 8) {
            val curSample = inputBuffer.short.toInt()
            // Only samples above 2500 add to the sum; quieter and negative samples are ignored.
            if (curSample > 2500) {
                amplitudeSquared += (curSample * curSample).toDouble()
            }
        }
        // Converts the summed squares per byte to decibels as 20·log10.
        amplitudeSquared = (log10((amplitudeSquared / inputBytesRead)) * 20)
        inputBuffer.limit(inputBytesRead)
        inputBuffer.position(0)
    }
    return amplitudeSquared
}

fun calculateAmplitude(
    inputBuffer: ByteBuffer?,
    inputBytesRead: Int
): Double {
    var amplitudeSquared = 0.0
    if (inputBuffer !== null && inputBytesRead > 0) {
        inputBuffer.limit(inputBytesRead)
        inputBuffer.position(0)
        while (inputBuffer.remaining() >= 2) {
            val curSample = inputBuffer.short.toInt()
            // A 16-bit sample squared is at most 1073741824, which fits in an Int.
            amplitudeSquared += (curSample * curSample).toDouble()
        }
        val amplitudeSquareAverage = amplitudeSquared / inputBytesRead
        // Divides by the byte count and then by 2, so samples 3 and 4 over 4 bytes give
        // sqrt(25/4/2) ≈ 1.77.
        amplitudeSquared = sqrt((amplitudeSquareAverage / BYTES_PER_SAMPLE))
        Log.i("LarkAudioRecorder", "calculateVolume:$amplitudeSquared/$inputBytesRead")
        inputBuffer.limit(inputBytesRead)
        inputBuffer.position(0)
    }
    return amplitudeSquared
}
