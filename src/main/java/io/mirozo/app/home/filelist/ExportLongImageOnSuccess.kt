/*
 * Marks a long-image export as finished: resets the download state to Idle, then publishes the
 * image type and file path.
 */
package io.mirozo.app.home.filelist

import io.mirozo.app.home.monitor.HomeBusinessMonitor

internal fun exportLongImageOnSuccess(
    model: FileShareViewModel,
    filePath: String,
) {
    model.downloadState.value = DownloadState.Idle
    model.exportedImageType.value = HomeBusinessMonitor.ShareFileImageType.LONG
    model.exportedImagePath.value = filePath
}
