/*
 * Loads a public share link for a chat page that is shared as a long image. loadShareUrl gets a
 * ChatVm from the current user's view model. It then marks the page public with its messages and
 * fetches the page link at the same time, publishing Loading, Success with the URL, or Failed
 * through loadState. The ChatVm is kept in a field so that a later load or onCleared can destroy
 * it. Once the state is Success, later calls with a non-null token return without reloading.
 */
package io.mirozo.app.home.ui.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bytedance.axon.axon_android.AxonCommonError
import com.bytedance.axon.axon_android.ChatVm
import com.bytedance.axon.axon_android.ShareInfoUpdateRequest

import io.mirozo.app.home.ui.data.ShareMode
import io.mirozo.app.home.ui.data.ShareStatus
import io.mirozo.app.rust.jvm.RustViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import logging.Logger2

private const val TAG = "ShareLongImageViewModel"

/**
 * Load chat data and generate share URL for long image sharing.
 */
internal class ShareLongImageViewModel @Inject constructor(
    private val rustViewModel: RustViewModel,
) : ViewModel() {

    private var chatVm: ChatVm? = null

    /**
     * Starts as Loading, so collectors show a loading state even before loadShareUrl is first
     * called.
     */
    private val _loadState = MutableStateFlow<ShareLongImageLoadState>(ShareLongImageLoadState.Loading)
    val loadState: StateFlow<ShareLongImageLoadState> = _loadState.asStateFlow()

    /**
     * Turns an AxonCommonError into null so the caller treats it as failure; any other exception
     * still propagates.
     */
    private suspend fun getPageLinkUrl(chatVm: ChatVm): String? {
        return try {
            chatVm.getPageLinkUrl().also {
                Logger2.info(TAG, "getPageLinkUrl success: $it", null)
            }
        } catch (e: AxonCommonError) {
            Logger2.error(TAG, "getPageLinkUrl failed: ${e.errorCode}, ${e.errorMessage}", null)
            null
        }
    }

    /**
     * Returns true only if the update request did not throw AxonCommonError.
     */
    private suspend fun updatePageShareInfo(chatVm: ChatVm): Boolean {
        val request = ShareInfoUpdateRequest(
            newShareStatus = ShareStatus.PUBLIC.value,
            shareMode = ShareMode.PAGE_WITH_MESSAGES.value,
        )
        return try {
            chatVm.updatePageShareInfo(request)
            Logger2.info(TAG, "updatePageShareInfo success", null)
            true
        } catch (e: AxonCommonError) {
            Logger2.error(TAG, "updatePageShareInfo failed: ${e.errorCode}, ${e.errorMessage}", null)
            false
        }
    }

    /**
     * A null token sets Failed at once, even if an earlier load had reached Success.
     */
    fun loadShareUrl(pageToken: String?, isAnyclawChat: Boolean = false) {
        if (pageToken == null) {
            Logger2.error(TAG, "pageToken is null", null)
            _loadState.value = ShareLongImageLoadState.Failed
            return
        }
        // 如果已经成功加载，不再重复加载
        if (_loadState.value is ShareLongImageLoadState.Success) return

        viewModelScope.launch {
            _loadState.value = ShareLongImageLoadState.Loading

            // 根据 isAnyclawChat 选择创建 ChatVm 的方式
            val vm = if (isAnyclawChat) {
                // If currentUserVM is null, vm becomes null and the load ends as Failed below.
                rustViewModel.currentUserVM?.createAnyclawChatVm(pageToken)
            } else {
                rustViewModel.currentUserVM?.createChatVm(pageToken)
            }

            if (vm == null) {
                Logger2.error(TAG, "Failed to create ChatVm", null)
                _loadState.value = ShareLongImageLoadState.Failed
                return@launch
            }
            // Kept so that onCleared can destroy this ChatVm. An earlier one from a previous load is destroyed here.
            chatVm?.destroy()
            chatVm = vm

            // 更新页面为可分享，同时获取分享链接
            val updateDeferred = async { updatePageShareInfo(vm) }
            val urlDeferred = async { getPageLinkUrl(vm) }

            val updateResult = updateDeferred.await()
            val linkUrl = urlDeferred.await()

            // Both steps must succeed. For example, if a link is returned but the update fails,
            // the state is Failed and the link is dropped.
            if (updateResult && linkUrl != null) {
                Logger2.info(TAG, "shareUrl loaded: $linkUrl", null)
                _loadState.value = ShareLongImageLoadState.Success(linkUrl)
            } else {
                _loadState.value = ShareLongImageLoadState.Failed
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        chatVm?.destroy()
        // Clearing the field means the ChatVm is destroyed only once.
        chatVm = null
    }
}
