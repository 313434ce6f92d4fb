/*
 * Mutable holder grouping a ByteBuffer, RecordTask, encoder, optional compat strategy, and
 * duration and length counters.
 */
package io.mirozo.app.audio.recorder

import java.nio.ByteBuffer

data class AudioFrameDataContext(
    var buffer: ByteBuffer,
    var recordTask: RecordTask,
    var encoder: IAudioRecordEncoder,
    var audioRecordCompatStrategy: AudioRecordCompatStrategy?,
    var duration: Int,
    var readLength: Int,
    var encodedLength: Long
)
