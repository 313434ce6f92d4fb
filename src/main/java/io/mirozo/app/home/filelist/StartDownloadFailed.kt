/*
 * Waits 500 ms, then returns downloadState to Idle.
 */
package io.mirozo.app.home.filelist

import kotlinx.coroutines.delay

internal suspend fun FileShareViewModel.startDownloadFailed() {
    delay(500)
    downloadState.value = DownloadState.Idle
}
