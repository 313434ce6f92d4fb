/*
 * Collects incoming PCM into the fixed-size staging buffer mFileBuffer and encodes each full chunk
 * with one of two backends. The backend is chosen once per instance from OpusConfig: either the
 * DorlaDor handle, which returns encoded bytes, or OpusTools, which writes frames itself. In
 * DorlaDor mode, encoded bytes accumulate in mEncodedDataByteBuffer until readEncodedData drains
 * them. On stop, that read also appends what fetchContext returns. result is the running
 * encoded-byte count in DorlaDor mode and the last writeFrame return value otherwise. The expected
 * order is startEncoder, repeated writeEncodedData with readEncodedData drains, and then
 * stopEncoder.
 */
package io.mirozo.app.audio.opus

import android.util.Log
import audioconfig.OpusConfig
import com.bytedance.lark.nortavan_android.CodecErrorMapper
import com.bytedance.lark.nortavan_android.DorlaDorCodecError
import com.bytedance.lark.nortavan_android.DorlaDorEncoderInputInfo2
import com.bytedance.lark.nortavan_android.RustObjectHandle
import io.mirozo.app.audio.common.util.opus.OpusTools
import io.mirozo.app.audio.recorder.AudioRecordSettings
import io.mirozo.app.audio.recorder.IAudioRecordEncoder
import dorlador.encodeDorlaDor
import java.nio.ByteBuffer

class OpusEncoder : IAudioRecordEncoder {

    /**
     * startEncoder creates this in DorlaDor mode. While it is null, write and final read skip the
     * encoder calls.
     */
    private var mDorlaDorEncoder: RustObjectHandle? = null
    /**
     * A chunk is encoded only when this buffer is full, so a partial tail waits for more input.
     */
    private val mFileBuffer = ByteBuffer.allocateDirect(1920)

    private var result: Long = 0
    private val mOpusTools: OpusTools = OpusTools()
    /**
     * The flag is read once at construction; changing the config later does not switch an existing
     * instance.
     */
    private val mUseNewDorlaDorEncoder: Boolean = OpusConfig.useNewDorlaDorEncoder.value
    private var mEncodedDataByteBuffer: ByteBuffer = ByteBuffer.allocateDirect(16384)
    private var info: DorlaDorEncoderInputInfo2 = DorlaDorEncoderInputInfo2(16_000, 1)
    /**
     * Lazy, so the scene params are first read on startEncoder in DorlaDor mode and then cached
     * for this instance.
     */
    private val maxMsPerPageDelegate = lazy { AudioRecordSettings.getIMAudioSceneParams().oggPageSize }
    private val maxMsPerPage: Long
        get() = maxMsPerPageDelegate.value

    override fun getWaveForm(filePath: String): ByteArray? {
        // 使用新的 DorlaDor 后端生成波形
        if (mUseNewDorlaDorEncoder && OpusConfig.useDorlaDorWaveform.value) {
            Log.i(TAG, "use dorlador getWaveform")
            try {
                return CodecErrorMapper.getWaveform(filePath)
            } catch (throwable: Throwable) {
                // On failure, a zero-filled 64-byte array is returned.
                Log.e(TAG, "getWaveform failed: $throwable")
                // 失败时返回全零的波形数据
                return ByteArray(64)
            }
        }
        return mOpusTools.getWaveform(filePath)
    }

    /**
     * get encoded data
     */
    override fun readEncodedData(length: Long, isStop: Boolean): ByteArray? {
        return if (mUseNewDorlaDorEncoder) {
            if (isStop) {
                var resultBuffer: ByteArray? = null
                try {
                    val encoder = mDorlaDorEncoder
                    if (encoder != null) {
                        resultBuffer = encoder.fetchContext()
                    }
                } catch (error: DorlaDorCodecError) {
                    val errorCode = error.code
                    val errorMessage = error.message
                    Log.e(TAG, "readEncodedData failed: error code: $errorCode, message: $errorMessage")
                }
                // flip switches the accumulator to read mode, and clear after the get readies it
                // for the next recording.
                val remaining = mEncodedDataByteBuffer.flip().remaining()
                val data = ByteArray(remaining)
                mEncodedDataByteBuffer.get(data).clear()
                val resultLength = resultBuffer?.size ?: 0
                val allResults = ByteArray(data.size + resultLength)
                System.arraycopy(data, 0, allResults, 0, data.size)
                if (resultBuffer != null) {
                    System.arraycopy(resultBuffer, 0, allResults, data.size, resultLength)
                }
                // The logged value adds the final tail to the running count, and then the count is
                // reset.
                Log.i(TAG, "encodedDataLength:${result + resultLength}")
                result = 0
                allResults
            } else {
                // After reading everything up to the limit, compact leaves the buffer empty and
                // back in write mode. For example, 300 stored bytes give limit 300, 300 bytes are
                // read, and position returns to 0.
                val finalResultBuffer = mEncodedDataByteBuffer.flip()
                val byteArray = ByteArray(finalResultBuffer.limit())
                mEncodedDataByteBuffer.get(byteArray).compact()
                byteArray
            }
        } else {
            mOpusTools.readFrame(length)
        }
    }

    /**
     * start encoder
     */
    override fun startEncoder(encodeFilePath: String): Int {
        Log.i(TAG, "mUseDorlaDorEncoder: $mUseNewDorlaDorEncoder")
        mFileBuffer.clear()
        result = 0
        return if (mUseNewDorlaDorEncoder) {
            val startResult = try {
                mDorlaDorEncoder = encodeDorlaDor(info, maxMsPerPage, encodeFilePath)
                1
            } catch (error: DorlaDorCodecError) {
                val errorCode = error.code
                val errorMessage = error.message
                Log.e(TAG, "startEncoder failed: error code: $errorCode, message: $errorMessage")
                -1
            }
            // The accumulator is cleared whether or not encoder creation succeeded.
            mEncodedDataByteBuffer.clear()
            startResult
        } else {
            mOpusTools.startRecording(encodeFilePath)
        }
    }

    /**
     * stop encoder
     */
    override fun stopEncoder() {
        // DorlaDor mode has nothing to close here; its final bytes come from readEncodedData with
        // isStop true.
        if (!mUseNewDorlaDorEncoder) {
            mOpusTools.stopRecording()
        }
    }

    /**
     * write encoded data
     */
    override fun writeEncodedData(buffer: ByteBuffer, size: Int): Long {
        // size must cover everything remaining, or the put below would overflow. For example, size
        // 100 with 200 remaining returns 0 and leaves the buffer unconsumed.
        if (size < buffer.remaining()) {
            Log.e(TAG, " detect writeEncodedData buffer will overflow, returned. buffer.remaining:${buffer.remaining()}, size: $size")
            return 0
        }
        val newBuffer = ByteBuffer.allocateDirect(size).put(buffer)
        // rewind rather than flip, so all size bytes are fed, including the zero-filled tail when
        // size exceeds the copied bytes.
        newBuffer.rewind()
        while (newBuffer.hasRemaining()) {
            var oldLimit = -1
            // The limit is capped temporarily so the put fits mFileBuffer's free space. For
            // example, with 500 bytes free and 1200 remaining, 500 are moved, the chunk is
            // encoded, the limit is restored, and 700 wait for the next pass.
            if (newBuffer.remaining() > mFileBuffer.remaining()) {
                oldLimit = newBuffer.limit()
                newBuffer.limit(newBuffer.position() + mFileBuffer.remaining())
            }
            mFileBuffer.put(newBuffer)
            if (mFileBuffer.position() == mFileBuffer.limit()) {
                if (mUseNewDorlaDorEncoder) {
                    val pcmData = ByteArray(mFileBuffer.flip().remaining())
                    // After the get, position equals the full limit; rewind returns it to 0 while
                    // keeping the limit at capacity.
                    mFileBuffer.get(pcmData).rewind()
                    var encodedData: ByteArray? = null
                    try {
                        val encoder = mDorlaDorEncoder
                        if (encoder != null) {
                            encodedData = encoder.callWithParams(pcmData)
                        }
                    } catch (error: DorlaDorCodecError) {
                        val errorCode = error.code
                        val errorMessage = error.message
                        Log.e(TAG, "writeEncodedData failed: error code: $errorCode, message: $errorMessage")
                    }
                    val encodedDataLength = encodedData?.size ?: 0
                    val oldResult = result
                    val addedResult = encodedDataLength.toLong()
                    // Output that does not fit the accumulator is not stored but is still added to
                    // result.
                    if (encodedData != null && encodedData.size <= mEncodedDataByteBuffer.remaining()) {
                        mEncodedDataByteBuffer.put(encodedData)
                    }
                    result = oldResult + addedResult
                } else {
                    result = mOpusTools.writeFrame(mFileBuffer, mFileBuffer.limit())
                }
                // The staging buffer is reused only when result is non-zero; otherwise the full
                // chunk stays and is offered again on the next pass.
                if (result != 0L) {
                    mFileBuffer.rewind()
                }
            }
            if (oldLimit != -1) {
                newBuffer.limit(oldLimit)
            }
        }
        return result
    }

    companion object {
        const val TAG: String = "OpusEncoder"
    }
}
