/*
 * Models a file download as one of five states. Downloading carries a progress value, Exporting
 * has an optional message, and Failed holds error text.
 */
package io.mirozo.app.home.filelist

/** Download state of a file */
sealed class DownloadState {
    data object Idle : DownloadState()

    data class Downloading(
        val progress: Float,
    ) : DownloadState()

    data class Exporting(
        val message: String? = null,
    ) : DownloadState()

    data object Success : DownloadState()

    data class Failed(
        val error: String,
    ) : DownloadState()
}
