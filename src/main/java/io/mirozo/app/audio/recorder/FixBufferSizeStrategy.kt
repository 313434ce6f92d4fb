/*
 * Regroups recorded PCM into frames of a fixed byte size. Each read is appended to one reusable
 * direct buffer. When a read would overflow it, the buffer is topped up, passed to the task's
 * onFrameRecorded, and refilled with the leftover bytes. A real stop emits the partial frame,
 * while a pause keeps it.
 */
package io.mirozo.app.audio.recorder

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class FixBufferSizeStrategy(
        private val notifyCallbackFrameSize: Int
) : IAudioFrameNotifyStrategy {

    private var frameBuffer: ByteBuffer =
            if (notifyCallbackFrameSize <= 0) {
                ByteBuffer.allocateDirect(0)
            } else {
                ByteBuffer.allocateDirect(notifyCallbackFrameSize)
                        .apply { order(ByteOrder.nativeOrder()) }
            }

    private var currentFrameSize = 0

    override fun notifyAudioFrameWhenRecording(audioFrameDataContext: AudioFrameDataContext) {
        // A negative value means this read does not fit. The counts only match if the context
        // buffer holds exactly readLength readable bytes.
        val remaining = frameBuffer.remaining() - audioFrameDataContext.readLength
        if (remaining >= 0) {
            // A buffer that has already been read is rewound, so its bytes are copied from the
            // start instead of copying nothing.
            if (!audioFrameDataContext.buffer.hasRemaining()) {
                audioFrameDataContext.buffer.rewind()
            }
            frameBuffer.put(audioFrameDataContext.buffer)
            this.currentFrameSize += audioFrameDataContext.readLength
        } else {
            // Example: with a frame size of 1024, 800 bytes held and a 300-byte read, remaining is
            // -76. 224 bytes complete the frame, the frame is emitted, and the other 76 bytes
            // start the next one.
            val overFlow: Int = -remaining
            val notifyBuffer = ByteArray(frameBuffer.remaining())
            if (!audioFrameDataContext.buffer.hasRemaining()) {
                audioFrameDataContext.buffer.rewind()
            }
            audioFrameDataContext.buffer.get(notifyBuffer, 0, notifyBuffer.size)
            frameBuffer.put(notifyBuffer)
            audioFrameDataContext.recordTask.onFrameRecorded(frameBuffer)
            currentFrameSize = 0
            val cacheBuffer = ByteArray(overFlow)
            frameBuffer.rewind()
            audioFrameDataContext.buffer.get(cacheBuffer, 0, cacheBuffer.size)
            frameBuffer.put(cacheBuffer)
            currentFrameSize += overFlow
        }
    }

    override fun notifyAudioFrameWhenStop(
            audioFrameDataContext: AudioFrameDataContext,
            isPause: Boolean
    ) {
        if (currentFrameSize > 0 && !isPause) {
            frameBuffer.limit(currentFrameSize)
            audioFrameDataContext.recordTask.onFrameRecorded(frameBuffer)
            frameBuffer.clear()
            currentFrameSize = 0
        }
    }

    override fun onStop() {
        frameBuffer.clear()
    }
}
