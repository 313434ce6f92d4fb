package io.mirozo.app.home.filelist

import kotlinx.coroutines.delay

internal suspend fun saveImageToGalleryOnFailed(model: FileShareViewModel) {
    // Reset to idle after a short delay
    delay(500)
    // Matches the 500 ms reset used after a gallery save.
    model.downloadState.value = DownloadState.Idle
}
