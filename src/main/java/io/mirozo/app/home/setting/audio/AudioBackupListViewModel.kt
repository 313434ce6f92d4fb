/*
 * Backs an audio backup list screen. On creation it asks the current user's native view model for
 * an AudioBackupVm and loads the backup file list into a StateFlow of AudioBackupListUiState, and
 * refresh reloads it. recoverAudio finds a listed file, checks a per-file cooldown kept in a
 * key-value store, then passes the file to FlashNoteVm and reports progress, success or failure
 * through uploadState. playAudio streams a file as raw PCM to an AudioTrack on the IO dispatcher,
 * and stopPlayback cancels that job and releases the shared track. Native handles are fetched
 * lazily, cached in fields and closed in onCleared.
 */
package io.mirozo.app.home.setting.audio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.AudioBackupFileInfo
import com.bytedance.axon.axon_android.AudioBackupListCallback
import com.bytedance.axon.axon_android.AudioBackupVm
import com.bytedance.axon.axon_android.FlashNoteVm
import com.bytedance.axon.axon_android.KvStoreFfi
import com.bytedance.axon.axon_android.RecoverAudioToMemoCallback
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import io.mirozo.app.rust.jvm.RustViewModel
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger2
import app.home.events.HomeMonitorEvents

class AudioBackupListViewModel @Inject constructor(
    private val rustViewModel: RustViewModel,
) : ViewModel() {

    companion object {
        private const val TAG = "AudioBackupListViewModel"
        /**
         * Minimum gap in milliseconds between two recovery uploads of the same file path, checked
         * in recoverAudio.
         */
        private const val COOLDOWN_MS = 60_000L
    }

    /**
     * Starts in the loading state so the screen shows loading until the first listBackupFiles
     * callback arrives.
     */
    private val _uiState = MutableStateFlow(AudioBackupListUiState(isLoading = true))
    val uiState = _uiState.asStateFlow()

    /**
     * These handles come from currentUserVM on first use and are closed in onCleared;
     * audioBackupVm is reassigned on every load.
     */
    private var audioBackupVm: AudioBackupVm? = null
    private var flashNoteVm: FlashNoteVm? = null
    private var customKvStore: KvStoreFfi? = null

    init {
        loadBackupFiles()
    }

    private fun loadBackupFiles() {
        // With no user view model the chain yields null, and the screen shows a not-logged-in
        // error with an empty list.
        val vm = rustViewModel.currentUserVM?.getAudioBackupVm()
        if (vm == null) {
            Logger2.i(TAG, "AudioBackupVm unavailable")
            _uiState.value = AudioBackupListUiState(
                files = emptyList(),
                isLoading = false,
                errorMessage = "Not logged in",
            )
            return
        }
        this.audioBackupVm = vm

        // update applies each change atomically and copies the state, so fields such as
        // uploadState and playingFilePath survive a reload.
        vm.listBackupFiles(object : AudioBackupListCallback {
            override fun onSuccess(files: List<AudioBackupFileInfo>) {
                Logger2.d(TAG, "Loaded ${files.size} backup files")
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        files = files.map { it.toUiModel() },
                        errorMessage = null,
                    )
                }
            }

            // On failure the list is cleared rather than left stale next to the error.
            override fun onFailed(error: String) {
                Logger2.e(TAG, "Failed to load backup files: $error")
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = error,
                        files = emptyList(),
                    )
                }
            }
        })
    }

    private fun AudioBackupFileInfo.toUiModel() = AudioBackupFileUiModel(
        filePath,
        modifiedTime,
        durationLabel,
        sessionType,
    )

    /**
     * Only the loading flag changes here; the old files and error stay visible until the load
     * callback replaces them.
     */
    fun refresh() {
        _uiState.update { it.copy(isLoading = true) }
        loadBackupFiles()
    }

    // --- Upload / Recovery ---

    fun recoverAudio(filePath: String): Boolean {
        // Returns false when the path is not in the current list, is still cooling down, or
        // FlashNoteVm cannot be obtained; true only means the upload started, and its outcome
        // arrives later through uploadState.
        Logger2.d(TAG, "Recover audio: $filePath")
        // The lookup is needed because the sessionType passed to the upload comes from this list
        // entry.
        val fileInfo = _uiState.value.files.firstOrNull { it.filePath == filePath }
        if (fileInfo == null) {
            Logger2.e(TAG, "File info not found for: $filePath")
            return false
        }

        // The store named "audio_backup" is fetched once; if it cannot be obtained, the cooldown
        // check is skipped and the upload goes ahead.
        if (customKvStore == null) {
            val currentUserVM = rustViewModel.currentUserVM
            customKvStore = currentUserVM?.getCustomKvStore("audio_backup")
        }
        val kvStore = customKvStore
        if (kvStore != null) {
            val lastUploadTimeStr = kvStore.getString(filePath)
            val lastUploadTime = lastUploadTimeStr?.toLongOrNull() ?: 0L
            val currentTime = System.currentTimeMillis()

            // Example: a stored time of 1,000,000 and a current time of 1,045,500 give 45,500 ms
            // elapsed, which is under 60,000, so 14 seconds remain after integer division. A
            // missing or unparsable value reads as 0 and never blocks.
            if (lastUploadTime > 0L && (currentTime - lastUploadTime) < COOLDOWN_MS) {
                val remainingSeconds = (COOLDOWN_MS - (currentTime - lastUploadTime)) / 1000
                Logger2.i(TAG, "Cooldown active, $remainingSeconds seconds remaining")
                return false
            }

            // The timestamp is written before FlashNoteVm is checked and before the upload runs,
            // so a later failure still starts the cooldown for this path.
            kvStore.putString(filePath, currentTime.toString())
        }

        if (flashNoteVm == null) {
            flashNoteVm = rustViewModel.currentUserVM?.getFlashNoteVm()
        }
        val vm = flashNoteVm
        if (vm == null) {
            Logger2.e(TAG, "FlashNoteVm unavailable")
            return false
        }

        // Shows zero progress at once, before the first progress callback arrives.
        _uiState.update { it.copy(uploadState = UploadState.Uploading(0f)) }

        vm.recoverAudioToMemo(filePath, fileInfo.sessionType, object : RecoverAudioToMemoCallback {
            override fun onProgress(progress: Long, uploadedBytes: Long, totalBytes: Long) {
                // The fraction is computed from bytes; for example, 512 of 2048 bytes gives 0.25.
                // Callbacks with a non-positive total are ignored, which avoids dividing by zero,
                // and the progress argument is not read.
                if (totalBytes > 0) {
                    val progressPercent = uploadedBytes.toFloat() / totalBytes.toFloat()
                    _uiState.update { it.copy(uploadState = UploadState.Uploading(progressPercent)) }
                }
            }

            override fun onSuccess(fileToken: String, memoFileToken: String) {
                Logger2.d(TAG, "Audio recovered successfully, fileToken: $fileToken, memoFileToken: $memoFileToken")
                // A successful recovery is tracked as memo creation from the recent list, using
                // the memo token as the id.
                HomeMonitorEvents.trackCreateMemoClick(
                    type = CreateMemoSourceType.RECENT_LIST,
                    memoId = memoFileToken,
                )
                _uiState.update { it.copy(uploadState = UploadState.Success("Audio uploaded successfully")) }
            }

            override fun onFailed(error: String) {
                Logger2.e(TAG, "Failed to recover audio: $error")
                _uiState.update { it.copy(uploadState = UploadState.Failed(error)) }
            }
        })
        return true
    }

    /**
     * Puts uploadState back to null once the UI has shown a Success or Failed result.
     */
    fun clearUploadState() {
        _uiState.update { it.copy(uploadState = null) }
    }

    // --- Audio Playback ---

    private var playbackJob: Job? = null
    /**
     * Shared with stopPlayback, which can release the track from outside the playback coroutine.
     */
    private var audioTrack: AudioTrack? = null

    fun playAudio(filePath: String) {
        // Stops any current playback first, so only one track plays at a time.
        stopPlayback()

        val file = File(filePath)
        if (!file.exists()) {
            Logger2.i(TAG, "Audio file not found: $filePath")
            return
        }

        Logger2.d(TAG, "Starting PCM playback: $filePath, size=${file.length()}")
        // Marks the playing file before the job starts, so the UI can highlight the row at once.
        _uiState.update { it.copy(playingFilePath = filePath) }

        playbackJob = viewModelScope.launch(Dispatchers.IO) {
            var fis: FileInputStream? = null
            var ownTrack: AudioTrack? = null
            try {
                // The file bytes are written unchanged, so the file must hold 16 kHz mono 16-bit
                // PCM samples.
                val sampleRate = 16000
                val channelConfig = AudioFormat.CHANNEL_OUT_MONO
                val audioFormat = AudioFormat.ENCODING_PCM_16BIT
                // The same minimum size serves as the track buffer and as the read chunk size.
                val minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat)

                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()

                val audioFormatObj = AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelConfig)
                    .setEncoding(audioFormat)
                    .build()

                val track = AudioTrack.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setAudioFormat(audioFormatObj)
                    .setBufferSizeInBytes(minBufferSize)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build()

                ownTrack = track
                audioTrack = track
                track.play()

                fis = FileInputStream(file)
                val buffer = ByteArray(minBufferSize)
                var bytesRead: Int
                // Checking isActive lets a cancel from stopPlayback end the loop between chunks.
                // In stream mode write blocks until the data is queued, which keeps the reads in
                // step with playback.
                while (isActive) {
                    bytesRead = fis.read(buffer)
                    if (bytesRead == -1) break
                    track.write(buffer, 0, bytesRead)
                }

                Logger2.d(TAG, "PCM playback completed")
            } catch (e: Exception) {
                Logger2.e(TAG, "Failed to play PCM audio: ${e.message}", e)
            } finally {
                // Runs after normal completion, an error or a cancellation.
                fis?.close()
                try {
                    // Uses ownTrack rather than the field, because stopPlayback or a newer
                    // playAudio call may have reassigned audioTrack. stop is called only when the
                    // track is initialized and not already stopped.
                    ownTrack?.apply {
                        if (state == AudioTrack.STATE_INITIALIZED && playState != AudioTrack.PLAYSTATE_STOPPED) {
                            stop()
                        }
                        release()
                    }
                } catch (e: Exception) {
                    Logger2.e(TAG, "Error cleaning up AudioTrack", e)
                }
                // After a cancel, isActive is false, so the field and playingFilePath are left
                // alone: stopPlayback has already cleared them, and a new playAudio call may have
                // set them for another file.
                if (isActive) {
                    audioTrack = null
                    _uiState.update { it.copy(playingFilePath = null) }
                }
            }
        }
    }

    /**
     * Releases the shared track directly instead of waiting for the loop to notice the cancel;
     * also called by playAudio and onCleared.
     */
    fun stopPlayback() {
        playbackJob?.cancel()
        playbackJob = null

        audioTrack?.let { track ->
            try {
                if (track.state == AudioTrack.STATE_INITIALIZED && track.playState != AudioTrack.PLAYSTATE_STOPPED) {
                    track.stop()
                }
                track.release()
            } catch (e: Exception) {
                Logger2.e(TAG, "Error stopping playback", e)
            }
        }
        audioTrack = null
        _uiState.update { it.copy(playingFilePath = null) }
    }

    /**
     * Stops playback before closing the native handles, and nulls each field after closing it.
     */
    override fun onCleared() {
        super.onCleared()
        stopPlayback()
        audioBackupVm?.close()
        audioBackupVm = null
        flashNoteVm?.close()
        flashNoteVm = null
        customKvStore?.close()
        customKvStore = null
    }
}
