package io.mirozo.app.home.filelist

import kotlinx.coroutines.delay

/**
 * Handle export to Lark Docs task failure callback
 */
internal suspend fun exportToLarkDocsOnFailed(model: FileShareViewModel) {
    // Reset to idle after a short delay
    delay(500)
    // Suspends 500 ms first; cancelling the calling coroutine skips this reset.
    model.downloadState.value = DownloadState.Idle
}
