package io.mirozo.app.home.filelist

import kotlinx.coroutines.delay

/**
 * Handle export to Lark Docs task completion callback
 */
internal suspend fun exportToLarkDocsOnSuccess(model: FileShareViewModel) {
    // Same 500 ms pause as the failure path before returning to Idle.
    delay(500)
    model.downloadState.value = DownloadState.Idle
}
