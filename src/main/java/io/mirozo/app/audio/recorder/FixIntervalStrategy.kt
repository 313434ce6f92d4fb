/*
 * Batches recorded PCM by time. Each read is copied into a pooled buffer and queued. Once the
 * interval has passed since the last notification, the queue is merged into one buffer that
 * replaces the context's buffer. The task then gets onUpdateRecordData with the duration, the
 * volume and only the encoded bytes produced since the previous notification. Stop and pause
 * always flush the queue and read from the encoder.
 */
package io.mirozo.app.audio.recorder

import android.util.Log
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedQueue

internal class FixIntervalStrategy(
        private val notifyCallbackInterval: Int
) : IAudioFrameNotifyStrategy {

    /**
     * This starts at construction time, so the first notification waits one full interval after
     * the strategy is created.
     */
    private var lastNotifyTimestamp = System.currentTimeMillis()

    private val dataQueue = ConcurrentLinkedQueue<ByteBuffer>()
    private val bufferPool = BufferPool()

    private fun addPcmBufferCache(audioFrameDataContext: AudioFrameDataContext) {
        // Flips the caller's buffer in place, so afterwards its limit marks the end of the bytes
        // just read.
        audioFrameDataContext.buffer.flip()
        val buffer: ByteBuffer = bufferPool.acquire(
                audioFrameDataContext.buffer.capacity()
        )
        // Copying a duplicate leaves the context buffer's own position untouched.
        buffer.put(audioFrameDataContext.buffer.duplicate())
        buffer.flip()
        dataQueue.offer(buffer)
    }

    /**
     * Concatenates the readable bytes of each buffer into one new direct buffer that is ready to
     * read. An empty list yields a zero-capacity buffer.
     */
    private fun mergeBuffers(bufferList: List<ByteBuffer>): ByteBuffer {
        var totalSize = 0
        for (buffer in bufferList) {
            totalSize += buffer.remaining()
        }
        val mergedBuffer: ByteBuffer = ByteBuffer.allocateDirect(totalSize)
        for (buffer in bufferList) {
            mergedBuffer.put(buffer.duplicate())
        }
        mergedBuffer.flip()
        return mergedBuffer
    }

    /**
     * 自己读取编码数据进行通知
     */
    private fun notifyCallbackImpl(
            audioFrameDataContext: AudioFrameDataContext,
            isStop: Boolean = false
    ) {
        var encodedData: ByteArray? = null
        // This is the number of bytes the encoder has produced since the last read. For example,
        // an encodedLength of 5000 after 3200 gives 1800.
        val remainLength = audioFrameDataContext.encodedLength - lastEncodeLength
        // On stop the read happens even with nothing new, so the encoder always receives isStop.
        if (remainLength > 0 || isStop) {
            var safeRemainLength = remainLength
            // A negative gap can only reach this point when stopping. It is logged and read as
            // zero.
            if (safeRemainLength < 0) {
                Log.e(TAG, "[onRecording] remainLength:$safeRemainLength")
                safeRemainLength = 0
            }
            encodedData = audioFrameDataContext.encoder.readEncodedData(safeRemainLength, isStop)
            Log.d(TAG, "[onRecording] result size :" + encodedData?.size
                    + " lastEncodeLength:" + lastEncodeLength
                    + " encodeLength:" + audioFrameDataContext.encodedLength)
            lastEncodeLength = audioFrameDataContext.encodedLength
        } else {
            Log.d(TAG, "[onRecording] result size :" + 0 +
                    " lastEncodeLength:" + lastEncodeLength + " encodeLength:" + audioFrameDataContext.encodedLength)
        }
        lastNotifyTimestamp = System.currentTimeMillis()
        audioFrameDataContext.recordTask.onUpdateRecordData(
                audioFrameDataContext.duration,
                audioFrameDataContext.audioRecordCompatStrategy
                        ?.calculateVolume(
                                audioFrameDataContext.buffer,
                                audioFrameDataContext.buffer.limit()
                        ) ?: 0.0,
                audioFrameDataContext.buffer,
                encodedData?.let { ByteBuffer.wrap(it) } ?: ByteBuffer.allocateDirect(0)
        )
    }

    /**
     * Counts the encoded bytes already passed to the listener, for comparison with the context's
     * encodedLength.
     */
    private var lastEncodeLength = 0L

    private fun processQueueData(
            isFinal: Boolean,
            audioFrameDataContext: ByteBuffer
    ): ByteBuffer {
        val bufferList: MutableList<ByteBuffer> = ArrayList()
        while (!dataQueue.isEmpty()) {
            dataQueue.poll()?.let {
                bufferList.add(it)
            }
        }
        // With no queued data, a regular flush keeps the current buffer, but a final flush still
        // returns a merged buffer, which may be empty.
        if (bufferList.isEmpty() && !isFinal) {
            return audioFrameDataContext
        }
        val mergeBuffers = mergeBuffers(bufferList)
        // Pooled buffers are released only after the merge has copied their bytes into new memory.
        for (buffer in bufferList) {
            bufferPool.release(buffer)
        }
        return mergeBuffers
    }

    override fun notifyAudioFrameWhenRecording(audioFrameDataContext: AudioFrameDataContext) {
        addPcmBufferCache(audioFrameDataContext)
        val timePass = System.currentTimeMillis() - lastNotifyTimestamp
        // Example: with a 200 ms interval and reads every 40 ms, about five reads are merged into
        // each notification.
        if (timePass >= notifyCallbackInterval) {
            Log.d(
                    TAG, "[onRecording]onUpdateRecordData " +
                    "buffer:" + audioFrameDataContext.readLength +
                    "  encodeLength:" + audioFrameDataContext.encodedLength +
                    " lastEncodeLength:" + lastEncodeLength
            )
            audioFrameDataContext.buffer =
                    processQueueData(false, audioFrameDataContext.buffer)
            notifyCallbackImpl(audioFrameDataContext, false)
        }
    }

    override fun notifyAudioFrameWhenStop(
            audioFrameDataContext: AudioFrameDataContext,
            isPause: Boolean
    ) {
        // isPause is not consulted, so pausing and stopping flush the same way.
        addPcmBufferCache(audioFrameDataContext)
        val remainLength = audioFrameDataContext.encodedLength - lastEncodeLength
        if (audioFrameDataContext.readLength > 0) {
            Log.d(
                    TAG, "[onRecording]onUpdateRecordData " +
                    "remainLength:" + remainLength +
                    " encodeLength:" + audioFrameDataContext.encodedLength +
                    " lastEncodeLength:" + lastEncodeLength
            )
        }
        audioFrameDataContext.buffer =
                processQueueData(true, audioFrameDataContext.buffer)
        notifyCallbackImpl(audioFrameDataContext, true)
    }

    override fun onStop() {
        bufferPool.clear()
    }

    class BufferPool {
        private val pool =
                ArrayDeque<ByteBuffer>(MAX_POOL_SIZE)

        /**
         * Uses first fit: the first pooled buffer that is at least as large is removed and
         * cleared. Otherwise a new direct buffer is allocated.
         */
        fun acquire(capacity: Int): ByteBuffer {
            synchronized(pool) {
                val iterator = pool.iterator()
                while (iterator.hasNext()) {
                    val buffer = iterator.next()
                    if (buffer.capacity() >= capacity) {
                        iterator.remove()
                        buffer.clear()
                        return buffer
                    }
                }
                return ByteBuffer.allocateDirect(capacity)
            }
        }

        fun release(buffer: ByteBuffer) {
            synchronized(pool) {
                if (pool.size < MAX_POOL_SIZE) {
                    pool.addLast(buffer)
                }
            }
        }

        fun clear() {
            pool.clear()
        }

        companion object {
            private const val MAX_POOL_SIZE = 50
        }
    }

    companion object {
        private const val TAG = "RecordingRecordState"
    }
}
