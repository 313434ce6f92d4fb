/*
 * Two preset configs that differ in buffer sizing, volume measure, token and callback interval.
 * Each enum entry is built once, so it keeps one encoder instance.
 */
package io.mirozo.app.audio.recorder

import kotlin.math.roundToInt

enum class AudioRecordConfigBuilder(val audioRecordConfig: AudioRecordConfig) {
    IM(
        AudioRecordConfig(
            "im",
            AudioRecordCompatStrategy({ minBufferSize ->
                (minBufferSize / FILE_BUFFER_SIZE + 1) * FILE_BUFFER_SIZE
            }, { inputBuffer, inputBytesRead ->
                calculateAmplitude(inputBuffer, inputBytesRead)
            }),
            PSDA_TOKEN_IM_RECORD,
            100,

            ),
    ),
    CCM(
        AudioRecordConfig(
            "ccm",
            AudioRecordCompatStrategy({ minBufferSize ->
                val size = (RECORDER_SAMPLE_RATE * BUFFER_SIZE_IN_SECONDS * BYTES_PER_SAMPLE).roundToInt()
                val bufferSize = if (minBufferSize < size) size else minBufferSize
                // The larger of the two sizes is multiplied by 10, so a minimum of 1280 gives
                // 40960.
                bufferSize * 10
            }, { inputBuffer, inputBytesRead ->
                calculateDecibel(inputBuffer, inputBytesRead)
            }),
            "LARK-PSDA-ccm_android_comment_start_record_audio",
            0,
        ),
    ),
}
