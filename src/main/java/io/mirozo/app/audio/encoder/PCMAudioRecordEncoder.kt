/*
 * Writes raw PCM bytes from writeEncodedData straight into a file through a FileChannel that
 * startEncoder opens and stopEncoder flushes and closes. When skipFileWrite is set, no file is
 * opened, and each write only advances the buffer and a byte count, so callers still see progress.
 * encodedLength is the running total shared by both modes; each write returns it, and each start
 * resets it. The expected order is startEncoder, then repeated writeEncodedData, then stopEncoder,
 * with release for final cleanup.
 */
package io.mirozo.app.audio.encoder

import io.mirozo.app.audio.recorder.IAudioRecordEncoder
import logging.Logger2
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * PCM 音频录制编码器
 * 直接写入原始 PCM 音频数据
 */
class PCMAudioRecordEncoder(private val skipFileWrite: Boolean = false) : IAudioRecordEncoder {

    private var pcmFileChannel: FileChannel? = null
    private var pcmRandomAccessFile: RandomAccessFile? = null
    /**
     * Cumulative byte count since the last startEncoder. Two writes of 640 bytes return 640 and
     * then 1280.
     */
    private var encodedLength: Long = 0
    private var pcmFile: File? = null

    override fun startEncoder(encodeFilePath: String): Int {
        Logger2.info(
            TAG,
            "startEncoder, path: $encodeFilePath, skipFileWrite: $skipFileWrite",
            null,
        )
        // This reset comes before the skip branch, so both modes count from zero.
        encodedLength = 0

        // 如果跳过文件写入，只返回成功（模拟）
        if (skipFileWrite) {
            Logger2.info(TAG, "Skipping file write, will only trigger callbacks", null)
            return 1
        }

        return try {
            // 确保父目录存在
            val file = File(encodeFilePath)
            if (!file.exists()) {
                file.parentFile?.mkdirs()
            }
            pcmFile = file
            // Mode "rw" creates the file if it is missing and does not truncate an existing one;
            // writes start at offset 0.
            val randomAccessFile = RandomAccessFile(encodeFilePath, "rw")
            pcmFileChannel = randomAccessFile.channel
            pcmRandomAccessFile = randomAccessFile
            1
        } catch (e: Exception) {
            Logger2.error(TAG, "startEncoder failed, path: $encodeFilePath, e: $e", null)
            -1
        }
    }

    override fun stopEncoder() {
        Logger2.info(TAG, "stopEncoder, skipFileWrite=$skipFileWrite", null)

        // 如果跳过文件写入，直接返回
        if (skipFileWrite) {
            Logger2.info(TAG, "No file to close (skipFileWrite mode)", null)
            return
        }

        try {
            // force(true) pushes content and metadata to storage before closing, so the logged
            // length reflects the written data.
            pcmFileChannel?.force(true)
            pcmFileChannel?.close()
            pcmRandomAccessFile?.close()
            val path = pcmFile?.absolutePath
            val size = pcmFile?.length()
            Logger2.info(TAG, "stopEncoder: file saved at $path, size: $size bytes", null)
        } catch (e: Exception) {
            Logger2.error(TAG, "stopEncoder exception", e)
        } finally {
            // The handles are cleared even if closing threw. pcmFile is kept until release.
            pcmFileChannel = null
            pcmRandomAccessFile = null
        }
    }

    override fun readEncodedData(length: Long, isStop: Boolean): ByteArray? {
        // PCM 编码器不支持实时读取，返回 null
        return null
    }

    override fun writeEncodedData(buffer: ByteBuffer, size: Int): Long {
        Logger2.debug(
            TAG,
            "writeEncodedData buffer=$buffer, size=$size, skipFileWrite=$skipFileWrite",
            null,
        )

        // 如果跳过文件写入，只更新计数，不写文件
        if (skipFileWrite) {
            encodedLength += size
            // 消费掉 buffer，防止重复读取
            buffer.position(buffer.position() + size)
            return encodedLength
        }

        // The channel writes everything between the buffer's position and limit, regardless of
        // size. If no channel is open, 0 is counted.
        val written = pcmFileChannel?.write(buffer) ?: 0
        encodedLength += written
        return encodedLength
    }

    override fun getWaveForm(filePath: String): ByteArray? {
        return null
    }

    /**
     * Unlike stopEncoder, release does not force data to disk. Closing an already closed channel
     * has no effect, so release can follow stopEncoder.
     */
    fun release() {
        try {
            pcmFileChannel?.close()
            pcmRandomAccessFile?.close()
            pcmRandomAccessFile = null
            pcmFileChannel = null
            pcmFile = null
        } catch (e: Exception) {
            Logger2.error(TAG, "release exception", e)
        }
    }

    companion object {
        private const val TAG = "PCMAudioRecordEncoder"
    }
}
