/*
 * Declares an encoder that encodes into a file path, returns written and encoded byte data, and
 * produces waveforms.
 */
package io.mirozo.app.audio.recorder

import java.nio.ByteBuffer

interface IAudioRecordEncoder{

    fun startEncoder(encodeFilePath: String): Int

    fun stopEncoder()

    fun writeEncodedData(buffer: ByteBuffer, size: Int): Long

    fun readEncodedData(length: Long, isStop: Boolean = false): ByteArray?

    fun getWaveForm( filePath: String): ByteArray?
}
