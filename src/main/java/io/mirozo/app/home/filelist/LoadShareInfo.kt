/*
 * Fetches one file's share info through the chat VM and copies its URL, workspace flag and mapped
 * status into the view model. On an AxonCommonError it only logs and passes the code to
 * ErrorCodeHandler, so the model keeps whatever values it held before.
 */
package io.mirozo.app.home.filelist

import com.bytedance.axon.axon_android.AxonCommonError
import com.bytedance.axon.axon_android.ChatVm

import io.mirozo.app.home.ui.data.ShareStatus
import io.mirozo.app.home.util.ErrorCodeHandler

import logging.Logger2

/**
 * Load share info for a single file
 */
suspend fun loadShareInfo(
    vm: ChatVm,
    path: String,
    model: FileShareViewModel,
) {
    try {
        val resp = vm.getFileShareInfo(path)
        Logger2.info(
            "FileShareViewModel",
            "getFileShareInfo success: status=${resp.shareStatus}, url=${resp.shareUrl}, allowWorkspace=${resp.allowWorkspace}",
            null
        )

        model.shareUrl.value = resp.shareUrl
        model.allowWorkspace.value = resp.allowWorkspace

        // Only the exact strings "public" and "workspace" get their own status; any other value,
        // including unknown ones, falls back to RESTRICTED.
        model.currentShareStatus.value =
            when (resp.shareStatus) {
                "public" -> ShareStatus.PUBLIC
                "workspace" -> ShareStatus.WORKSPACE
                else -> ShareStatus.RESTRICTED
            }
    } catch (e: AxonCommonError) {
        Logger2.error(
            "FileShareViewModel",
            "getFileShareInfo failed: code=${e.errorCode}, msg=${e.errorMessage}",
            null
        )
        ErrorCodeHandler.handleErrorCode(e.errorCode.toInt())
    }
}
