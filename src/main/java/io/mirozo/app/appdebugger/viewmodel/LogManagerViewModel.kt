/*
 * Runs the debugger's log-sharing and log-upload actions and reports how they turn out through one
 * observable state. Sharing runs in stages: compressLogsAsync builds an archive, its success
 * callback copies the archive into the app cache on the IO dispatcher, exposes it through a
 * FileProvider URI and opens a share chooser on the main thread. Uploading asks the current user's
 * Rust-side view model to send recent logs. Each failure, and the upload's success notice, ends up
 * as text in the error field, which clearError resets.
 */
package io.mirozo.app.appdebugger.viewmodel

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.LogCompressionCallback
import com.bytedance.axon.axon_android.OperationCallback
import com.bytedance.axon.axon_android.compressLogsAsync
import io.mirozo.app.appdebugger.logInfo
import io.mirozo.app.rust.jvm.RustViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2

/**
 * ViewModel for log management in the app debugger
 *
 * Manages UI state for sharing and uploading logs
 */
class LogManagerViewModel @Inject constructor(
    private val rustViewModel: RustViewModel
) : ViewModel() {

    /**
     * Only this class writes the state; each update copies the current value, so fields other than
     * error are kept.
     */
    private val _uiState = MutableStateFlow(LogManagerUiState())
    val uiState = _uiState.asStateFlow()

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun shareLogs(context: Context) {
        // The call returns at once and the result arrives through the callback, whose thread is
        // not set here, so each branch moves into viewModelScope before touching state.
        compressLogsAsync(object : LogCompressionCallback {
            override fun onFailed(error: String) {
                viewModelScope.launch {
                    _uiState.value = _uiState.value.copy(error = "Failed to compress logs: $error")
                }
            }

            override fun onSuccess(archiveFilePath: String) {
                viewModelScope.launch {
                    try {
                        // File copying is blocking I/O, so it runs on IO; exceptions from the
                        // copy, from getUriForFile or from startActivity land in the catch below
                        // and become an error message.
                        withContext(Dispatchers.IO) {
                            context.shareArchive(archiveFilePath)
                        }
                    } catch (e: Exception) {
                        Logger2.error("LogManagerViewModel", "Error sharing logs", e)
                        _uiState.value =
                            _uiState.value.copy(error = "Failed to share logs: ${e.message}")
                    }
                }
            }
        })
    }

    /**
     * Expects to run off the main thread and switches to Main only for the state write and the
     * activity start.
     */
    private suspend inline fun Context.shareArchive(archiveFilePath: String) {
        val archiveFile = File(archiveFilePath)

        // A missing archive produces an error message, and nothing is copied or shared.
        if (!archiveFile.exists()) {
            logInfo("Archive not found: ", archiveFilePath, "LogManagerViewModel", null)
            withContext(Dispatchers.Main) {
                _uiState.value =
                    _uiState.value.copy(error = "Archive not found")
            }
            return
        }

        // Copy to cache directory
        val cacheDir = externalCacheDir ?: this.cacheDir
        // The copy keeps the archive's file name, so an earlier copy with the same name is
        // overwritten.
        val cacheFile = File(cacheDir, archiveFile.name)

        archiveFile.inputStream().use { input ->
            cacheFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        // The authority must match the provider declared for this package, and the cache file must
        // fall under that provider's configured paths; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            cacheFile
        )

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/gzip"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, "MiroZo Logs")
            putExtra(Intent.EXTRA_TEXT, "MiroZo application logs")
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooserIntent = Intent.createChooser(sendIntent, "Share Logs")
        // Needed because the context passed in may not be an Activity.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        withContext(Dispatchers.Main) {
            startActivity(chooserIntent)
        }
    }

    fun uploadLogs() {
        viewModelScope.launch {
            try {
                Logger2.info("LogManagerViewModel", "Starting log upload...", null)
                _uiState.value = _uiState.value.copy(error = null)

                // When there is no current user view model, the safe call skips the upload and no
                // message is set. The window starts 864,000,000 ms (10 × 24 × 60 × 60 × 1000)
                // before now.
                rustViewModel.currentUserVM?.uploadLog(
                    System.currentTimeMillis() - 10 * 24 * 60 * 60 * 1000L, // upload 10 day logs
                    System.currentTimeMillis(),
                    object : OperationCallback {
                        override fun onFailed(error: String) {
                            Logger2.error(
                                "LogManagerViewModel",
                                "uploadLog Failed: $error",
                                null
                            )
                            _uiState.value =
                                _uiState.value.copy(error = "Log upload failed: $error")
                        }

                        override fun onSuccess(message: String) {
                            Logger2.info(
                                "LogManagerViewModel",
                                "Success: $message",
                                null
                            )
                            // The success text goes into the error field as well, so the UI shows
                            // it through the same message path.
                            _uiState.value = _uiState.value.copy(
                                error = "Log upload started successfully",
                            )
                        }
                    }
                )

            } catch (e: Exception) {
                // This only catches exceptions thrown while the upload is being started; failures
                // reported later arrive through onFailed instead.
                Logger2.error("LogManagerViewModel", "Error uploading logs", e)
                _uiState.value = _uiState.value.copy(error = "Failed to upload logs: ${e.message}")
            }
        }
    }
}
