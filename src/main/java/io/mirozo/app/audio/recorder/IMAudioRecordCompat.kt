/*
 * Returns waveform bytes for an audio file. The native path is used when both flags are on, and
 * OpusTools otherwise. A null or empty path, or any thrown error, yields a 64-byte zero array.
 */
package io.mirozo.app.audio.recorder

import android.util.Log
import com.bytedance.lark.nortavan_android.CodecErrorMapper
import flags.Flags
import io.mirozo.app.audio.common.util.opus.OpusTools

object IMAudioRecordCompat {
    const val TAG = "IMAudioRecordCompat"

    private val mOpusTools = OpusTools()

    fun getWaveform(filePath: String?): ByteArray {
        if (filePath.isNullOrEmpty()) {
            return ByteArray(64)
        }
        return try {
            if (Flags.useNative.value && Flags.useRust.value) {
                CodecErrorMapper.getWaveform(filePath)
            } else {
                mOpusTools.getWaveform(filePath)
            }
        } catch (e: Throwable) {
            Log.e(TAG, "getWaveform failed: $e")
            ByteArray(64)
        }
    }
}
