package io.mirozo.app.home.filelist

import io.mirozo.app.home.monitor.HomeBusinessMonitor.ShareFileImageType

/**
 * Continuation of [startImageExportInternal] after `onSuccess`:
 * sets Idle and publishes the exported image type and path.
 */
// From FileShareViewModel.startImageExportInternal onSuccess
fun startImageExportInternalOnSuccess(model: FileShareViewModel, filePath: String) {
    model.downloadState.value = DownloadState.Idle
    // The state is reset before the results are published. The type here is always CARD.
    model.exportedImageType.value = ShareFileImageType.CARD
    model.exportedImagePath.value = filePath
}
