/*
 * Represents an upload as in progress with a progress value, succeeded with a message, or failed
 * with an error.
 */
package io.mirozo.app.home.setting.audio

sealed class UploadState {
    data class Uploading(val progress: Float) : UploadState()
    data class Success(val message: String) : UploadState()
    data class Failed(val error: String) : UploadState()
}
