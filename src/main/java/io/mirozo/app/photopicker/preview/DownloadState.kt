/*
 * A closed set of download states: idle, in progress with a progress value, succeeded, or failed
 * with a message.
 */
package io.mirozo.app.photopicker.preview

/**
 * 下载状态
 */
sealed class DownloadState {
    data object Idle : DownloadState()
    data class Downloading(val progress: Float) : DownloadState()
    data object Success : DownloadState()
    data class Failed(val error: String) : DownloadState()
}
