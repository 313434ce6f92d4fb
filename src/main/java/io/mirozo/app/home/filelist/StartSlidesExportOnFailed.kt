package io.mirozo.app.home.filelist

import kotlinx.coroutines.delay

/**
 * Continuation of [startSlidesExport] inside `onFailed`: delay 500ms + reset Idle.
 */
// From FileShareViewModel.startSlidesExport onFailed
suspend fun startSlidesExportOnFailed(model: FileShareViewModel) {
    // Keeps the current state for 500 ms before resetting to Idle.
    delay(500)
    model.downloadState.value = DownloadState.Idle
}
