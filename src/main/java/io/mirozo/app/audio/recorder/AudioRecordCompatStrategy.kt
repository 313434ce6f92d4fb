/*
 * Wraps two lambdas: one sizes the record buffer from a minimum buffer size, and one turns bytes
 * read into a volume value. The methods just invoke them.
 */
package io.mirozo.app.audio.recorder

import java.nio.ByteBuffer

/**
 * Function：音频录制妥协策略
 */

data class AudioRecordCompatStrategy(
    /**
     * 根据minBufferSize计算缓冲区的大小
     */
    val bufferSizeStrategy: (Int) -> Int,
    /**
     * 计算音量大小
     */
    val calculateVolume: (ByteBuffer?, Int) -> Double
) {
    fun calculateBufferSize(minBufferSize: Int): Int = bufferSizeStrategy.invoke(minBufferSize)

    fun calculateVolume(
        inputBuffer: ByteBuffer?,
        inputBytesRead: Int
    ): Double = calculateVolume.invoke(inputBuffer, inputBytesRead)
}
