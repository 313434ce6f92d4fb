/*
 * Builds the activity's image preview screen as a composable and wires its callbacks to the
 * activity's fields and view model. Paging records the new index on the activity and reinitialises
 * the view model for that image. Share and download clicks log events for the image at the current
 * index, then open the share sheet or save the image to the gallery. The share bottom sheet is
 * passed as trailing content; it reads its inputs from view model values and writes changes back
 * through its callbacks.
 */
package io.mirozo.app.home.filelist

import androidx.compose.runtime.Composable
import app.home.events.HomeMonitorEvents
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor

internal class FileShareWebActivityOnCreateContent(
    private val activity: FileShareWebActivity
) {

    @Composable
    operator fun invoke() {
        // The `!!` throws if uid is still null, so uid must be set before this content is
        // composed.
        val userId = activity.uid!!

        // The share and download callbacks read currentImageIndex when they are clicked. They
        // therefore act on the index last stored by onIndexChange. Download logs two events:
        // EXPORT with a null last argument, then DOWNLOAD with the extension.
        ImagePreviewContent(
            userId,
            activity.imageTokens,
            activity.initialIndex,
            onIndexChange = { index ->
                activity.currentImageIndex = index
                if (activity.pageToken != null && activity.imagePaths.isNotEmpty()) {
                    // Skipped when there is no page token or no paths. An index past the end of
                    // the path list falls back to the first path, so index 3 with two paths uses
                    // path 0. The drive token, version and name for that index become null
                    // instead.
                    activity.viewModel.init(
                        activity.pageToken!!,
                        activity.imagePaths.getOrElse(index) { activity.imagePaths.first() },
                        activity.imageDriveTokens.getOrNull(index),
                        activity.imageDriveVersions.getOrNull(index),
                        activity.imageNames.getOrNull(index)
                    )
                }
            },
            onShareClick = {
                val fileExtension = FileShareWebActivity.getFileExtension(
                    activity.imagePaths.getOrNull(activity.currentImageIndex),
                    activity.imageNames.getOrNull(activity.currentImageIndex),
                )
                val taskToken = activity.pageToken
                val driveToken = activity.imageDriveTokens.getOrNull(activity.currentImageIndex)
                val click = HomeBusinessMonitor.FilePageClickType.SHARE
                // Only the known values are reported
                val params = LinkedHashMap<String, String>()
                if (taskToken != null) {
                    // A null task token, drive token or extension leaves its key out of the map;
                    // click is always added, last in insertion order.
                    params["task_token"] = taskToken
                }
                if (driveToken != null) {
                    params["drive_token"] = driveToken
                }
                if (fileExtension != null) {
                    params["file_extension"] = fileExtension
                }
                params["click"] = click.value
                AppLogEventSink.onEvent("axon_mobile_file_page_click", params)
                activity.viewModel.shareVisible.value = true
                activity.viewModel.loadShareInfo()
            },
            onDownloadClick = {
                val fileExtension = FileShareWebActivity.getFileExtension(
                    activity.imagePaths.getOrNull(activity.currentImageIndex),
                    activity.imageNames.getOrNull(activity.currentImageIndex),
                )
                HomeMonitorEvents.trackFilePageClick(
                    activity.pageToken,
                    activity.imageDriveTokens.getOrNull(activity.currentImageIndex),
                    fileExtension,
                    HomeBusinessMonitor.FilePageClickType.EXPORT,
                    null,
                )
                HomeMonitorEvents.trackFilePageClick(
                    activity.pageToken,
                    activity.imageDriveTokens.getOrNull(activity.currentImageIndex),
                    fileExtension,
                    HomeBusinessMonitor.FilePageClickType.DOWNLOAD,
                    fileExtension,
                )
                activity.viewModel.saveImageToGallery()
            },
            onClose = { activity.finish() },
            downloadState = activity.viewModel.downloadState.value
        ) {
            // 管理分享底部弹窗的显示状态
            val showShareSheet = activity.viewModel.shareVisible.value
            // The sheet's state comes from view model values read here, and its callbacks write
            // back to them; for example, onDismiss sets shareVisible to false, which hides the
            // sheet.
            val initialShareOption = activity.viewModel.currentShareStatus.value
            val shareUrl = activity.viewModel.shareUrl.value
            val copyButtonState = activity.viewModel.copyButtonState.value
            val allowWorkspace = activity.viewModel.allowWorkspace.value

            FileShareBottomSheet(
                visible = showShareSheet,
                currentStatus = initialShareOption,
                shareUrl = shareUrl,
                copyButtonState = copyButtonState,
                allowWorkspace = allowWorkspace,
                onDismiss = { activity.viewModel.shareVisible.value = false },
                onStatusChange = { shareStatus ->
                    activity.viewModel.updateShareStatus(shareStatus)
                },
                onCopyClick = {
                    activity.viewModel.handleCopyClick()
                }
            )
        }
    }
}
