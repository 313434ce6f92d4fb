/*
 * Requests the next page of messages; on failure, logs it and sets view model state.
 */
package io.mirozo.app.home.ui

import com.bytedance.apm.util.LogJoin
import com.bytedance.axon.axon_android.ChatVm

internal suspend fun loadMoreMessagesOrReportError(
    vm: ChatVm,
    model: ChatViewModel
) {
    try {
        vm.loadMoreMessages()
    } catch (e: Exception) {
        LogJoin.error("loadMoreMessages failed: ", e.message, "ChatViewModel", e)
        // Clears the loading-more flag before storing the error message, which may be null.
        model._isLoadingMore.value = false
        model._error.value = e.message
    }
}
