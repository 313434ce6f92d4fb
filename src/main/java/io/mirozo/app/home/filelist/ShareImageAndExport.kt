/*
 * Marks the file at path as publicly shared through the chat view model and stores the returned
 * link in shareUrl. An AxonCommonError is logged, and only the first failure while
 * shareImageTaskFailed is unset cancels the download, resets downloadState to Idle and alerts the
 * user.
 */
package io.mirozo.app.home.filelist

import android.support.v4.media.showToastRes
import com.bytedance.axon.axon_android.AxonCommonError
import com.bytedance.axon.axon_android.ChatVm
import com.bytedance.axon.axon_android.FileShareStatus
import io.mirozo.app.home.R
import io.mirozo.app.home.util.ErrorCodeHandler
import logging.Logger2
import app.lifecycle.AppContext

internal suspend fun FileShareViewModel.shareImageAndExport(
    vm: ChatVm,
    path: String,
) {
    try {
        val resp = vm.shareFile(path, FileShareStatus.SharePublic)
        Logger2.info("FileShareViewModel", "shareImageAndExport: share status set to PUBLIC, url=${resp.shareUrl}", null)
        shareUrl.value = resp.shareUrl
    } catch (e: AxonCommonError) {
        Logger2.error("FileShareViewModel", "shareImageAndExport: failed to set share status - code=${e.errorCode}, msg=${e.errorMessage}", null)
        // Setting the flag makes later errors skip the cancel, reset and toast.
        if (!shareImageTaskFailed) {
            shareImageTaskFailed = true
            cancelDownload()
            downloadState.value = DownloadState.Idle
            // The generic retry toast appears only when handleErrorCode returns false for the
            // code.
            if (!ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())) {
                showToastRes(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
            }
        }
    }
}
