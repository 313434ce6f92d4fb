/*
 * Builds the encoder's parameters as a protobuf PageParams message in a native buffer, then calls
 * the native constructor. The call status becomes either a handle or a thrown exception.
 */
package dorlador

import com.bytedance.lark.nortavan_android.CodecErrorMapper
import com.bytedance.lark.nortavan_android.DorlaDorEncoderInputInfo2
import com.bytedance.lark.nortavan_android.DorlaDorPointerOutputStream
import com.bytedance.lark.nortavan_android.NativeLib
import com.bytedance.lark.nortavan_android.RustBuffer
import com.bytedance.lark.nortavan_android.RustCallStatus
import com.bytedance.lark.nortavan_android.RustObjectHandle
import com.bytedance.lark.nortavan_android.UnhandledException
import nortavan.proto.DorlaDorEncoderInputInfo
import nortavan.proto.FuncErrorXccd070dff071baa5
import nortavan.proto.PageParams

/**
 * Creates a native Ogg-Opus encoder for PCM of the given rate and channels, closing an Ogg page
 * every maxMsPerPage milliseconds and writing the stream to encodedPath as well.
 * Codec errors are thrown as DorlaDorCodecError.
 */
fun encodeDorlaDor(info: DorlaDorEncoderInputInfo2, maxMsPerPage: Long, encodedPath: String?): RustObjectHandle {
    val message = PageParams(DorlaDorEncoderInputInfo(info.rate, info.channels), maxMsPerPage, encodedPath, null, null)
    // The buffer is sized to the exact encoded length; for size 0 nothing is written into it.
    val size = PageParams.ADAPTER.encodedSize(message)
    val params = RustBuffer.alloc(size)
    if (size > 0) {
        val stream = DorlaDorPointerOutputStream(params.data!!)
        message.encode(stream)
        stream.close()
    }
    val status = RustCallStatus()
    val pointer = NativeLib.INSTANCE.molten_ffi_nortavan_new1(NativeLib.runtime, 8402609472340883914L, params, status)
    if (status.isSuccess()) {
        return RustObjectHandle(pointer)
    }
    // On a codec error, the error buffer holds an encoded error message, and its err field is
    // mapped to the exception thrown.
    if (status.isError()) {
        val bytes = RustBuffer.toBytes(status.error_buf)
        throw CodecErrorMapper.toException(FuncErrorXccd070dff071baa5.ADAPTER.decode(bytes).err)
    }
    // A panic with a message reads it as UTF-8 and frees the buffer in finally, even if reading
    // fails.
    if (status.isPanic() && status.error_buf.len > 0) {
        val message = try {
            String(status.error_buf.data!!.getByteArray(0L, status.error_buf.len), Charsets.UTF_8)
        } finally {
            RustBuffer.free(status.error_buf)
        }
        throw UnhandledException(message)
    }
    // Reached by a panic with no message, or by a status code that is neither success, error nor
    // panic.
    throw UnhandledException(if (status.isPanic()) "Rust panic" else "Unknown rust call status: ${status.code}")
}
