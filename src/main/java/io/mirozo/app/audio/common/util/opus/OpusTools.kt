package io.mirozo.app.audio.common.util.opus

import com.bytedance.lark.nortavan_android.CodecErrorMapper
import com.bytedance.lark.nortavan_android.DorlaDorEncoderInputInfo2
import com.bytedance.lark.nortavan_android.RustObjectHandle
import dorlador.encodeDorlaDor
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Ogg-Opus recording to a file, one 16 kHz mono PCM frame at a time, through the codec library.
 * writeFrame returns the bytes encoded so far (0 when the frame could not be encoded), readFrame
 * hands out the encoded bytes not yet read.
 */
class OpusTools {
    private var encoder: RustObjectHandle? = null
    private val pending = ByteArrayOutputStream()
    private var total = 0L

    fun startRecording(path: String): Int {
        return try {
            encoder = encodeDorlaDor(DorlaDorEncoderInputInfo2(16_000, 1), 40, path)
            pending.reset()
            total = 0
            1
        } catch (e: Exception) {
            -1
        }
    }

    fun writeFrame(buffer: ByteBuffer, length: Int): Long {
        val handle = encoder ?: return 0
        val pcm = ByteArray(length)
        buffer.duplicate().apply { rewind() }.get(pcm)
        val encoded = try {
            handle.callWithParams(pcm)
        } catch (e: Exception) {
            return 0
        } ?: ByteArray(0)
        pending.write(encoded)
        total += encoded.size
        return total
    }

    fun readFrame(length: Long): ByteArray? {
        val bytes = pending.toByteArray()
        val count = minOf(length.coerceAtLeast(0).toInt(), bytes.size)
        pending.reset()
        pending.write(bytes, count, bytes.size - count)
        return bytes.copyOf(count)
    }

    fun stopRecording() {
        val handle = encoder ?: return
        encoder = null
        try {
            pending.write(handle.fetchContext())
        } finally {
            handle.close()
        }
    }

    fun getWaveform(filePath: String): ByteArray = CodecErrorMapper.getWaveform(filePath)
}
