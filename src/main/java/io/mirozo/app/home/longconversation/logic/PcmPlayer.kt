/*
 * Plays PCM chunks through a streaming AudioTrack: enqueue puts chunks in a bounded queue, and a
 * dedicated thread takes each one and writes it to the track until all its bytes are accepted.
 * Chunks enqueued before start or after stop are dropped. stop ends the thread, releases the track
 * and empties the queue, and a later start builds a new track. The loop reports false through
 * onPlaybackStateChanged whenever it finds the queue empty after having taken a chunk.
 */
package io.mirozo.app.home.longconversation.logic

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Build
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import logging.Logger2

class PcmPlayer(
    private val cfg: AudioConfig,
    private val onPlaybackStateChanged: (Boolean) -> Unit = { _ -> },
) {
    private var audioTrack: AudioTrack? = null
    private val queue = LinkedBlockingQueue<ByteArray>(1024)
    private val running = AtomicBoolean(false)
    private var thread: Thread? = null
    // Touched only by the player thread, so an empty queue counts as a drain only after a chunk
    // was taken.
    private var queueSize = 0

    fun start() {
        if (running.get()) return
        val minBuffer = AudioTrack.getMinBufferSize(cfg.playSampleRate, cfg.outChannel, cfg.encoding)
        val attrsBuilder = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            attrsBuilder.setFlags(AudioAttributes.FLAG_LOW_LATENCY)
        }
        // The buffer holds at least eight play chunks: at 24000 Hz that is 8 * 4800 = 38400 bytes,
        // unless the platform minimum is larger.
        audioTrack = AudioTrack(
            attrsBuilder.build(),
            AudioFormat.Builder()
                .setEncoding(cfg.encoding)
                .setSampleRate(cfg.playSampleRate)
                .setChannelMask(cfg.outChannel)
                .build(),
            max(minBuffer, cfg.playChunkBytes * 8),
            AudioTrack.MODE_STREAM,
            AudioManager.AUDIO_SESSION_ID_GENERATE
        ).also { it.play() }
        running.set(true)
        thread =
            Thread(
                {
                    val track = audioTrack ?: return@Thread
                    try {
                        while (running.get()) {
                            val curQueueSize = queue.size
                            // Queue just drained: playback has finished
                            if (curQueueSize == 0 && queueSize > 0) {
                                // Example: taking one chunk with nothing behind it sets queueSize
                                // to 1, so the next pass fires false; that chunk has reached the
                                // track buffer but may still be sounding.
                                onPlaybackStateChanged(false)
                            }
                            val chunk = queue.take()
                            // Counts the chunk just taken, so a later empty pass is seen as a drain.
                            queueSize = queue.size + 1
                            var offset = 0
                            while (offset < chunk.size) {
                                val written = track.write(chunk, offset, chunk.size - offset)
                                // A zero or negative result abandons the rest of this chunk
                                // instead of retrying.
                                if (written <= 0) {
                                    break
                                }
                                offset += written
                            }
                        }
                    } catch (e: InterruptedException) {
                        Logger2.error("RealTimeAudio", "loop: InterruptedException", e)
                    } catch (e: Throwable) {
                        Logger2.error("RealTimeAudio", "loop: Throwable", e)
                    }
                },
                "pcm-player"
            ).also { it.start() }
    }

    fun stop() {
        running.set(false)
        // Wakes the thread if it is blocked in take, where it would otherwise wait for one more
        // chunk before it sees running is false.
        thread?.interrupt()
        thread = null
        audioTrack?.let { track ->
            try {
                track.stop()
            } catch (e: IllegalStateException) {
                Logger2.error("RealTimeAudio", "stop: IllegalStateException", e)
            }
            try {
                track.flush()
            } catch (e: IllegalStateException) {
                Logger2.error("RealTimeAudio", "flush: IllegalStateException", e)
            }
            track.release()
        }
        audioTrack = null
        queue.clear()
    }

    fun enqueue(bytes: ByteArray) {
        if (!running.get()) return
        // Drop the oldest chunk when the queue is full
        if (queue.remainingCapacity() == 0) {
            queue.poll()
        }
        queue.offer(bytes)
    }

    fun clearQueue() {
        // Leaves the thread and track running, so a chunk already taken still plays.
        queue.clear()
    }
}
