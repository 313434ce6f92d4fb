/*
 * Maps encoder names to factories; each `encoder()` call on `ENCODER_OPUS` builds a new
 * `OpusEncoder`.
 */
package io.mirozo.app.audio.recorder

import io.mirozo.app.audio.opus.OpusEncoder

enum class AudioEncoder(val encoder: String) {
    ENCODER_OPUS("opus") {
        override fun encoder(): IAudioRecordEncoder {
            return OpusEncoder()
        }
    };

    abstract fun encoder(): IAudioRecordEncoder
}
