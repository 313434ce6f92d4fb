package io.mirozo.app.audio

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.audio.encoder.PCMAudioRecordEncoder
import io.mirozo.app.audio.recorder.AudioRecordCompatStrategy
import io.mirozo.app.audio.recorder.AudioRecordConfig
import io.mirozo.app.audio.recorder.ErrorInfo
import io.mirozo.app.audio.recorder.IAudioRecordListener
import io.mirozo.app.audio.recorder.LarkAudioRecorder
import io.mirozo.app.audio.recorder.RECORDER_SAMPLE_RATE
import java.nio.ByteBuffer
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2

/**
 * GlobalRecordingManager - Singleton service that manages exclusive audio recording.
 * 
 * Only one component can record at a time. When one component tries to start
 * recording while another owner is already recording, the request is rejected.
 */
@Singleton
class GlobalRecordingManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val TAG = "GlobalRecordingManager"
    }

    // Current recording owner (null if not recording)
    private val _currentRecordingOwner = MutableStateFlow<String?>(null)
    /**
     * Holds the current owner, or null when idle. Collectors receive the current value as soon as
     * they start collecting.
     */
    val currentRecordingOwner: StateFlow<String?> = _currentRecordingOwner.asStateFlow()

    // Audio recorder instance
    private val audioRecorder = LarkAudioRecorder()

    // Audio encoder (PCM mode for real-time streaming)
    private val audioEncoder = PCMAudioRecordEncoder(true)

    // Callback for audio data
    @Volatile
    private var audioCallback: AudioRecordingCallback? = null

    // Session ID for current recording
    @Volatile
    private var currentSessionId: String? = null

    /**
     * Callback interface for recording events.
     */
    interface AudioRecordingCallback {
        /** Called when audio chunk is available */
        fun onAudioChunk(sessionId: String?, pcmData: ByteArray)
        
        /** Called when amplitude changes */
        fun onAmplitudeUpdate(amplitude: Float)
        
        /** Called when recording starts */
        fun onStartRecord() {}
        
        /** Called when recording stops */
        fun onStopRecord() {}
        
        /** Called when recording is terminated due to error */
        fun onRecordingTerminated(errorInfo: ErrorInfo) {}
        
        /** Called when phone call starts - recording will be auto-paused */
        fun onPhoneCallStarted() {}
        
        /** Called when phone call ends - recording will be auto-resumed */
        fun onPhoneCallEnded() {}
        
        /** Called when recording is manually paused */
        fun onPauseRecord() {}
    }

    /**
     * The recorder is set up once, when the singleton is created; later recordings reuse this
     * config.
     */
    init {
        initializeRecorder()
    }

    /**
     * Initialize the audio recorder.
     */
    private fun initializeRecorder() {
        val config = AudioRecordConfig(
            "axon_long",
            AudioRecordCompatStrategy(
                { it },
                { byteBuffer, len ->
                    if (byteBuffer != null && len > 0) {
                        // Returns 0.0 when the buffer is null or len is not positive, so no
                        // amplitude is computed from missing data.
                        calculateAmplitudeFromPCM(byteBuffer, len).toDouble()
                    } else {
                        0.0
                    }
                }
            ),
            "",
            100,
            encoder = audioEncoder,
            sampleRateInHz = RECORDER_SAMPLE_RATE,
        )
        
        audioRecorder.init(config)
    }

    /**
     * Try to start recording for a specific owner.
     * If another owner is currently recording, the request is rejected.
     * 
     * @param ownerId Unique identifier for the recording owner
     * @param sessionId Session identifier passed along with each audio chunk
     * @param callback Callback to receive audio data and events
     * @return true if recording started successfully
     */
    fun tryStartRecording(ownerId: String, sessionId: String, callback: AudioRecordingCallback): Boolean = synchronized(this) {
        // The owner check and the state changes below share one lock, so two callers can't both
        // pass the check. A second start by the current owner is accepted: it replaces the
        // callback and session ID and calls startRecord again without stopping first.
        val currentOwner = _currentRecordingOwner.value

        // If same owner is trying to start again while already recording, allow it (restart scenario)
        if (currentOwner != null && currentOwner != ownerId) {
            Logger2.warn(TAG, "Recording is already in use by owner: $currentOwner, request from: $ownerId", null)
            return false
        }

        // No recording in progress (or same owner restarting), start new recording
        _currentRecordingOwner.value = ownerId
        // The callback and session ID are stored before startRecord so that events raised while
        // recording starts already find them.
        this@GlobalRecordingManager.audioCallback = callback
        this@GlobalRecordingManager.currentSessionId = sessionId
        Logger2.info(
            TAG,
            "tryStartRecording: ownerId=$ownerId, sessionId=$currentSessionId",
            null
        )

        // Start recording with file path (using /dev/null for stream mode)
        audioRecorder.startRecord("/dev/null", object : IAudioRecordListener {
            override fun onStartRecord() {
                logError("onStartRecord: ownerId=", ownerId, TAG, null)
                // Each listener keeps the ownerId it was created with. Events reach the callback
                // only while that ID is still the current owner, so a listener from an earlier
                // owner stays silent once another owner takes over.
                if (_currentRecordingOwner.value == ownerId) {
                    audioCallback?.onStartRecord()
                }
            }

            override fun onStopRecord() {
                logError("onStopRecord: ownerId=", ownerId, TAG, null)
                if (_currentRecordingOwner.value == ownerId) {
                    audioCallback?.onStopRecord()
                }
            }

            override fun onBeforeEncode(buffer: ByteBuffer, len: Int) {
                // Forward raw PCM data to callback in real-time
                if (_currentRecordingOwner.value == ownerId) {
                    val pcmData = ByteArray(len)
                    // get copies len bytes starting at the buffer's current position. rewind then
                    // moves the position back to 0 so later encoding can read the buffer again.
                    buffer.get(pcmData)
                    buffer.rewind() // Rewind for further processing
                    // The session ID is read when each chunk is delivered. After a restart by the
                    // same owner, chunks carry the new ID.
                    audioCallback?.onAudioChunk(currentSessionId, pcmData)
                }
            }

            override fun onUpdateRecordData(
                duration: Int,
                volume: Double,
                pcmData: ByteBuffer,
                encodedData: ByteBuffer
            ) {
                // Amplitude is directly passed from the recorder (already calculated)
                if (_currentRecordingOwner.value == ownerId) {
                    audioCallback?.onAmplitudeUpdate(volume.toFloat())
                }
            }

            override fun onPhoneCallStarted() {
                logError(
                    "onPhoneCallStarted: auto-pausing recording, ownerId=", ownerId, TAG, null
                )
                if (_currentRecordingOwner.value == ownerId) {
                    // A phone call pauses the recorder first and then tells the callback. When the
                    // call ends, onStartRecord fires before onPhoneCallEnded, so callers get the
                    // same start signal as after a manual resume.
                    audioRecorder.pauseRecord()
                    audioCallback?.onPhoneCallStarted()
                }
            }

            override fun onPhoneCallEnded() {
                logError(
                    "onPhoneCallEnded: auto-resuming recording, ownerId=", ownerId, TAG, null
                )
                if (_currentRecordingOwner.value == ownerId) {
                    // Resume recording
                    audioRecorder.resumeRecord()
                    audioCallback?.onStartRecord()
                    audioCallback?.onPhoneCallEnded()
                }
            }

            override fun onTerminateRecord(errorInfo: ErrorInfo) {
                Logger2.error(TAG, "Recording terminated: ${errorInfo.errorMessage}, ownerId=$ownerId", null)
                if (_currentRecordingOwner.value == ownerId) {
                    audioCallback?.onRecordingTerminated(errorInfo)
                }
            }

            override fun onPauseRecord() {
                logError("onPauseRecord: ownerId=", ownerId, TAG, null)
                if (_currentRecordingOwner.value == ownerId) {
                    audioCallback?.onPauseRecord()
                }
            }
        })
        
        // This returns true once startRecord has been issued. It does not wait for the listener's
        // onStartRecord; errors during recording arrive through onTerminateRecord.
        return true
    }

    /**
     * Resume the recording for the specified owner.
     * 
     * @param ownerId The owner's identifier
     * @return true if resume was successful
     */
    fun resumeRecording(ownerId: String): Boolean = synchronized(this) {
        val currentOwner = _currentRecordingOwner.value
        
        if (currentOwner == ownerId) {
            Logger2.info(TAG, "resumeRecording: ownerId=$ownerId", null)
            audioRecorder.resumeRecord()
            // Resuming also reports onStartRecord. pauseRecording, by contrast, does not call the
            // callback itself.
            audioCallback?.onStartRecord()
            return true
        }
        
        Logger2.warn(TAG, "resumeRecording: not the owner, current=$currentOwner, request=$ownerId", null)
        return false
    }


    /**
     * Pause the recording for the specified owner.
     * 
     * @param ownerId The owner's identifier
     * @return true if pause was successful
     */
    fun pauseRecording(ownerId: String): Boolean = synchronized(this) {
        val currentOwner = _currentRecordingOwner.value
        
        if (currentOwner == ownerId) {
            Logger2.info(TAG, "pauseRecording: ownerId=$ownerId", null)
            audioRecorder.pauseRecord()
            return true
        }
        
        Logger2.warn(TAG, "pauseRecording: not the owner, current=$currentOwner, request=$ownerId", null)
        return false
    }

    /**
     * Stop recording for the specified owner.
     * Only stops if the requesting owner matches the current owner.
     * 
     * @param ownerId The owner's identifier
     * @return true if recording was stopped
     */
    fun stopRecording(ownerId: String): Boolean = synchronized(this) {
        val currentOwner = _currentRecordingOwner.value
        
        if (currentOwner == ownerId) {
            Logger2.info(TAG, "stopRecording: ownerId=$ownerId", null)
            // The recorder is stopped before the owner is cleared. Setting the owner to null emits
            // on currentRecordingOwner, and RecordingForegroundService stops itself when it sees
            // that value.
            audioRecorder.stopRecord()
            _currentRecordingOwner.value = null
            audioCallback = null
            currentSessionId = null
            return true
        }
        
        Logger2.warn(TAG, "stopRecording: not the owner, current=$currentOwner, request=$ownerId", null)
        return false
    }

    /**
     * Cancel recording for the specified owner.
     * Same as stopRecording.
     * 
     * @param ownerId The owner's identifier
     * @return true if recording was cancelled
     */
    fun cancelRecording(ownerId: String): Boolean {
        return stopRecording(ownerId)
    }

    /**
     * Force stop all recording regardless of owner.
     */
    fun forceStopAllRecordings() = synchronized(this) {
        // Does nothing when no one is recording.
        if (_currentRecordingOwner.value != null) {
            Logger2.info(TAG, "forceStopAllRecordings: stopping current owner=${_currentRecordingOwner.value}", null)
            audioRecorder.stopRecord()
            _currentRecordingOwner.value = null
            audioCallback = null
            currentSessionId = null
        }
    }

    /**
     * Clean up resources when the manager is no longer needed.
     */
    fun destroy() = synchronized(this) {
        Logger2.info(TAG, "destroy: cleaning up resources", null)
        // Kotlin's synchronized is reentrant, so calling forceStopAllRecordings while this lock is
        // held does not deadlock.
        forceStopAllRecordings()
        audioRecorder.destroy()
        audioEncoder.release()
    }

    /**
     * Calculate the mean absolute amplitude of 16-bit little-endian PCM samples,
     * leaving the buffer position unchanged.
     */
    private fun calculateAmplitudeFromPCM(byteBuffer: ByteBuffer, len: Int): Double {
        // Bytes are read as little-endian pairs. For example, 0x34 0x12 gives 4660, and 0x00 0x80
        // gives -32768, counted as 32768. With an odd len the last byte is skipped; len 1 gives no
        // samples and returns 0.0.
        val bytes = ByteArray(len)
        val position = byteBuffer.position()
        byteBuffer.get(bytes)
        byteBuffer.position(position)

        var sum = 0.0
        var count = 0
        for (i in 0 until len - 1 step 2) {
            val sample = (bytes[i].toInt() and 0xFF) or (bytes[i + 1].toInt() shl 8)
            sum += abs(sample.toShort().toDouble())
            count++
        }
        return if (count > 0) sum / count else 0.0
    }
}
