/*
 * Asks the chat VM to change a file's share status and stores the returned share URL in the view
 * model. A failure is logged, handed to ErrorCodeHandler, and turned into a generic retry toast
 * when the handler does not claim the code.
 */
package io.mirozo.app.home.filelist

import android.support.v4.media.showToastRes

import app.lifecycle.AppContext

import com.bytedance.axon.axon_android.AxonCommonError
import com.bytedance.axon.axon_android.ChatVm
import com.bytedance.axon.axon_android.FileShareStatus

import io.mirozo.app.home.R
import io.mirozo.app.home.util.ErrorCodeHandler

import logging.Logger2

suspend fun performShareStatusUpdate(
    vm: ChatVm,
    path: String,
    rustStatus: FileShareStatus,
    model: FileShareViewModel,
) {
    try {
        val resp = vm.shareFile(path, rustStatus)
        Logger2.info("FileShareViewModel", "shareFile success: ${resp.shareUrl}", null)
        // Only the share URL is written here; currentShareStatus and allowWorkspace keep their
        // previous values.
        model.shareUrl.value = resp.shareUrl
    } catch (e: AxonCommonError) {
        Logger2.error("FileShareViewModel", "shareFile failed: code=${e.errorCode}, msg=${e.errorMessage}", null)
        // Show a generic toast only when the error code was not handled
        if (!ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())) {
            showToastRes(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        }
    }
}
