/*
 * Captures microphone audio as PCM and hands it to onChunk in chunks of at most recordChunkBytes.
 * start builds an AudioRecord on the voice communication source and starts it. It then attaches
 * any available echo canceler, noise suppressor and gain control to the record's session and
 * starts a reader thread. Any failure is logged, releases what was created and leaves running
 * false. stop clears the flag and releases the effects and then the record, so start can be called
 * again afterwards.
 */
package io.mirozo.app.home.longconversation.logic

import android.annotation.SuppressLint
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AutomaticGainControl
import android.media.audiofx.NoiseSuppressor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import logging.Logger2

class PcmRecorder(
    private val cfg: AudioConfig,
    private val onChunk: (ByteArray) -> Unit,
) {
    private var audioRecord: AudioRecord? = null
    private val running = AtomicBoolean(false)
    private var thread: Thread? = null

    private var acousticEchoCanceler: AcousticEchoCanceler? = null
    private var automaticGainControl: AutomaticGainControl? = null
    private var noiseSuppressor: NoiseSuppressor? = null

    // 音频效果器相关
    private fun initializeAudioEffects(audioSessionId: Int) {
        // Each effect is created only when the device reports it available, and a null from create
        // leaves its field null; any exception releases all effects made so far.
        try {
            // 回声消除
            if (AcousticEchoCanceler.isAvailable()) {
                acousticEchoCanceler =
                    AcousticEchoCanceler
                        .create(audioSessionId)
                        ?.apply {
                            enabled = true
                        }
            }

            // 噪声抑制
            if (NoiseSuppressor.isAvailable()) {
                noiseSuppressor =
                    NoiseSuppressor
                        .create(audioSessionId)
                        ?.apply {
                            enabled = true
                        }
            }

            // 自动增益控制
            if (AutomaticGainControl.isAvailable()) {
                automaticGainControl =
                    AutomaticGainControl
                        .create(audioSessionId)
                        ?.apply {
                            enabled = true
                        }
            }
        } catch (e: Exception) {
            Logger2.error("RealTimeAudio", "initializeAudioEffects: Exception", e)
            releaseAudioEffects()
        }
    }

    private fun releaseAudioEffects() {
        // The finally clears all three fields even if a release throws, though a throw skips the
        // releases after it.
        try {
            acousticEchoCanceler?.release()
            noiseSuppressor?.release()
            automaticGainControl?.release()
        } catch (e: Exception) {
            Logger2.error("RealTimeAudio", "releaseAudioEffects: Exception", e)
        } finally {
            acousticEchoCanceler = null
            noiseSuppressor = null
            automaticGainControl = null
        }
    }

    @SuppressLint("MissingPermission")
    fun start() {
        if (running.get()) return
        try {
            val minBuffer = AudioRecord.getMinBufferSize(cfg.recordSampleRate, cfg.inChannel, cfg.encoding)
            // Example: at 16000 Hz a chunk is 3200 bytes, so the buffer is at least 6400 bytes,
            // which is two chunks' worth.
            val desiredBufferSize = max(minBuffer, cfg.recordChunkBytes * 2)
            // Ensure buffer size is word aligned (16-bit PCM = 2 bytes)
            val bufferSize = (desiredBufferSize / 2) * 2
            audioRecord =
                AudioRecord(
                    MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                    cfg.recordSampleRate,
                    cfg.inChannel,
                    cfg.encoding,
                    bufferSize
                ).also {
                    // Because also is inline, the return in these catches exits start itself, so
                    // audioRecord is never assigned this instance and running stays false.
                    try {
                        it.startRecording()
                        initializeAudioEffects(it.audioSessionId)
                    } catch (e: SecurityException) {
                        Logger2.error("RealTimeAudio", "start: SecurityException", e)
                        releaseAudioEffects()
                        it.release()
                        return
                    } catch (e: IllegalStateException) {
                        Logger2.error("RealTimeAudio", "start: IllegalStateException", e)
                        releaseAudioEffects()
                        it.release()
                        return
                    }
                }
            // Set only after recording started, so isRecording stays false after any failed start.
            running.set(true)
            thread =
                Thread(
                    {
                        val rec = audioRecord ?: return@Thread
                        // One buffer is reused for every read, so each delivered chunk is a copy;
                        // a 1000-byte short read is passed on as a 1000-byte array.
                        val buf = ByteArray(cfg.recordChunkBytes)
                        try {
                            while (running.get()) {
                                val read = rec.read(buf, 0, buf.size)
                                // Zero or negative results are skipped and the loop reads again.
                                if (read > 0) {
                                    val out = if (read == buf.size) buf.clone() else buf.copyOf(read)
                                    onChunk(out)
                                }
                            }
                        } catch (e: Throwable) {
                            Logger2.error("RealTimeAudio", "loop: Throwable", e)
                        }
                    },
                    "pcm-recorder"
                ).also { it.start() }
        } catch (e: SecurityException) {
            // These handlers cover failures outside the inner block, such as from the AudioRecord
            // constructor, and release anything already created.
            Logger2.error("RealTimeAudio", "start: SecurityException", e)
            releaseAudioEffects()
            audioRecord?.release()
            audioRecord = null
        } catch (e: IllegalArgumentException) {
            Logger2.error("RealTimeAudio", "start: IllegalArgumentException", e)
            releaseAudioEffects()
            audioRecord?.release()
            audioRecord = null
        }
    }

    fun stop() {
        running.set(false)
        thread?.interrupt()
        thread = null
        // Effects are released before the record whose session they are attached to.
        releaseAudioEffects()
        audioRecord?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                Logger2.error("RealTimeAudio", "stop: IllegalStateException", e)
            }
            it.release()
        }
        audioRecord = null
    }

    fun isRecording() = running.get()
}
