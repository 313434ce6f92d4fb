/*
 * Lists voice chat recordings from an AudioBackupVm reached through the current user VM. It
 * publishes them, with loading, error and now-playing state, through a StateFlow. A chosen file is
 * played as raw PCM on an IO coroutine, and a copy can be shared through a FileProvider chooser.
 * The list arrives through a callback whose onSuccess or onFailed replaces the list and clears
 * isLoading. playAudio's coroutine and stopPlayback share the audioTrack and playbackJob fields,
 * and the track is compared by identity so an older job does not release a newer job's track.
 */
package io.mirozo.app.appdebugger.viewmodel

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.AudioBackupVm
import com.bytedance.axon.axon_android.VoiceChatFileInfo
import com.bytedance.axon.axon_android.VoiceChatFileListCallback
import io.mirozo.app.rust.jvm.RustViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger2

/**
 * ViewModel for managing voice chat files and playback.
 */
class VoiceChatFilesViewModel @Inject constructor(
    private val rustViewModel: io.mirozo.app.rust.jvm.RustViewModel,
) : ViewModel() {

    /**
     * Starts as loading because init requests the list at once, and the screen shows loading until
     * the callback answers.
     */
    private val _uiState = MutableStateFlow(VoiceChatFilesUiState(isLoading = true))
    val uiState: StateFlow<VoiceChatFilesUiState> = _uiState.asStateFlow()

    /**
     * Shared between the playback coroutine and stopPlayback, so either side can stop the active
     * track.
     */
    private var audioTrack: AudioTrack? = null
    private var playbackJob: Job? = null
    /**
     * Kept only so onCleared can close it.
     */
    private var audioBackupVm: AudioBackupVm? = null

    init {
        loadVoiceChatFiles()
    }

    private fun loadVoiceChatFiles() {
        // When there is no current user VM, vm is null and the screen shows "Not logged in" with
        // no files instead of staying in the loading state.
        val vm = rustViewModel.currentUserVM?.getAudioBackupVm()
        if (vm == null) {
            Logger2.warn(LOG_TAG, "AudioBackupVm unavailable", null)
            _uiState.value = VoiceChatFilesUiState(files = emptyList(), isLoading = false, errorMessage = "Not logged in")
            return
        }
        audioBackupVm = vm
        vm.listVoiceChatFiles(object : VoiceChatFileListCallback {
            override fun onSuccess(files: List<VoiceChatFileInfo>) {
                Logger2.info(LOG_TAG, "Loaded ${files.size} voice chat files", null)
                // copy keeps playingFilePath, so reloading the list does not interrupt what is
                // marked as playing.
                _uiState.update {
                    it.copy(
                        files = files.map { f -> f.toUiModel() },
                        isLoading = false,
                        errorMessage = null,
                    )
                }
            }

            override fun onFailed(error: String) {
                Logger2.error(LOG_TAG, "Failed to load voice chat files: $error", null)
                _uiState.update {
                    it.copy(
                        files = emptyList(),
                        isLoading = false,
                        errorMessage = error,
                    )
                }
            }
        })
    }

    private fun VoiceChatFileInfo.toUiModel() = VoiceChatFileUiModel(
        filePath,
        modifiedTime,
        durationLabel,
        fileSize,
    )

    /**
     * Tapping the file already playing acts as a toggle and stops it, while any other path first
     * stops whatever is playing.
     */
    fun playAudio(filePath: String) {
        if (_uiState.value.playingFilePath == filePath) {
            stopPlayback()
            return
        }

        stopPlayback()

        val file = File(filePath)
        if (!file.exists()) {
            Logger2.warn(LOG_TAG, "Audio file not found: $filePath", null)
            return
        }

        Logger2.info(LOG_TAG, "Starting PCM playback: $filePath, size=${file.length()}", null)

        // Set before the coroutine starts, so the row shows as playing at once; the finally block
        // clears it when the job ends on its own.
        _uiState.update { it.copy(playingFilePath = filePath) }

        // Files are played as 16 kHz mono 16-bit PCM.
        val sampleRate = 16000
        val channelConfig = AudioFormat.CHANNEL_OUT_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT

        playbackJob = viewModelScope.launch(Dispatchers.IO) {
            var fis: FileInputStream? = null
            var ownTrack: AudioTrack? = null
            try {
                // Minimum buffer size in bytes, also used as the read chunk size. At 16000 samples
                // per second times 2 bytes per sample, one second of audio is 32000 bytes, so a
                // 320000-byte file plays for about 10 seconds.
                val bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat)

                val track = AudioTrack.Builder()
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setSampleRate(sampleRate)
                            .setChannelMask(channelConfig)
                            .setEncoding(audioFormat)
                            .build()
                    )
                    .setBufferSizeInBytes(bufferSize)
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build()

                // audioTrack lets stopPlayback reach the track from outside the coroutine, and
                // ownTrack keeps this job's own reference for the identity check in finally.
                audioTrack = track
                ownTrack = track
                track.play()

                fis = FileInputStream(file)
                val buffer = ByteArray(bufferSize)
                var bytesRead = 0

                // isActive is checked before each chunk, so a cancel ends the loop between writes.
                // In stream mode, write blocks while the track's buffer is full, which paces
                // reading to playback.
                while (isActive && fis.read(buffer).also { bytesRead = it } != -1) {
                    track.write(buffer, 0, bytesRead)
                }

                Logger2.info(LOG_TAG, "PCM playback completed", null)
            } catch (e: Exception) {
                Logger2.error(LOG_TAG, "Failed to play PCM audio: ${e.message}", e)
            } finally {
                fis?.close()
                // A newer job may already own the shared field, so only this job's track is released.
                val ownsTrack = audioTrack === ownTrack
                // After stopPlayback has run, the field is null, so the check also fails and the
                // track is not stopped or released twice.
                if (ownsTrack) {
                    ownTrack?.stop()
                    ownTrack?.release()
                    audioTrack = null
                }
                // A cancelled job leaves playingFilePath alone, because stopPlayback or the next
                // playAudio has already set it.
                if (ownsTrack && isActive) {
                    _uiState.update { it.copy(playingFilePath = null) }
                }
            }
        }
    }

    /**
     * Stops and releases the track directly instead of waiting for the coroutine to notice the
     * cancel. Errors from stop or release are logged and ignored so the state is still reset.
     */
    fun stopPlayback() {
        playbackJob?.cancel()
        playbackJob = null

        audioTrack?.let {
            try {
                it.stop()
                it.release()
            } catch (e: Exception) {
                Logger2.error(LOG_TAG, "Error stopping playback", e)
            }
        }
        audioTrack = null

        _uiState.update { it.copy(playingFilePath = null) }
    }

    /**
     * Marks loading and asks again, and the callback then replaces the list.
     */
    fun refresh() {
        _uiState.update { it.copy(isLoading = true) }
        loadVoiceChatFiles()
    }

    override fun onCleared() {
        super.onCleared()
        // Playback is stopped before the backup VM is closed.
        stopPlayback()
        audioBackupVm?.close()
        audioBackupVm = null
    }

    fun shareFile(context: Context, filePath: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val sourceFile = File(filePath)
                    if (!sourceFile.exists()) {
                        Logger2.warn("VoiceChatFilesViewModel", "File not found: $filePath", null)
                        // Leaves only the IO block, so a missing file ends the share with just a
                        // log entry.
                        return@withContext
                    }

                    // Uses the external cache when it is available, otherwise the internal one.
                    // The copy keeps the source name, so sharing another file with the same name
                    // overwrites it.
                    val cacheDir = context.externalCacheDir ?: context.cacheDir
                    val destinationFile = File(cacheDir, sourceFile.name)

                    sourceFile.inputStream().use { input ->
                        FileOutputStream(destinationFile).use { output ->
                            input.copyTo(output)
                        }
                    }

                    // This authority must match a FileProvider declared for the app; otherwise
                    // getUriForFile throws, and the outer catch logs the error.
                    val authority = "${context.packageName}.fileprovider"
                    val uri = FileProvider.getUriForFile(context, authority, destinationFile)
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "audio/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_SUBJECT, "Voice Chat Audio")
                        // Lets the receiving app read the content URI without storage permission.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    val chooserIntent = Intent.createChooser(shareIntent, "Share Audio").apply {
                        // Needed because the passed context may not be an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    // startActivity is called on the main thread, after the copy has finished on
                    // IO.
                    withContext(Dispatchers.Main) {
                        context.startActivity(chooserIntent)
                    }
                }
            } catch (e: Exception) {
                Logger2.error("VoiceChatFilesViewModel", "Error sharing file", e)
            }
        }
    }

    private companion object {
        const val LOG_TAG = "VoiceChatFilesViewModel"
    }
}
