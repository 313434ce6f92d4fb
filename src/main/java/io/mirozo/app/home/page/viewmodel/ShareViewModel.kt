/*
 * Runs the share sheet for a chat page. handleShare fetches the page's share info and link through
 * the attached ChatViewModel, lets only the page owner continue, and then opens the sheet. Status
 * and mode changes are written into shareInfo at once and then sent to the server in a coroutine;
 * if that call throws, the old field is restored and a load-failed toast is shown. Copying puts
 * shareUrl on the clipboard and shows COPIED for two seconds. attachChatViewModel must be called
 * first: without it handleShare only shows a toast, and updates change local state but never reach
 * the server.
 */
package io.mirozo.app.home.page.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.support.v4.media.showToast
import android.support.v4.media.showToastRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.AppContext
import io.mirozo.app.home.R
import io.mirozo.app.home.page.CopyButtonState
import io.mirozo.app.home.recent.data.DocumentSubType
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.ui.data.ShareInfo
import io.mirozo.app.home.ui.data.ShareInfoUpdateRequest
import io.mirozo.app.home.ui.data.ShareMode
import io.mirozo.app.home.ui.data.ShareStatus
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.user.api.IUser
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 分享管理 ViewModel
 * 
 * 负责处理所有与分享相关的功能，包括：
 * - 分享状态管理（私密、工作空间、公开）
 * - 分享视图管理（页面查看、消息查看）
 * - 分享URL获取和复制
 * - 公开分享确认对话框
 */

class ShareViewModel @Inject constructor(
    private val iUser: IUser,

) : ViewModel() {
    
    // 分享相关状态
    val shareVisible = mutableStateOf(false)
    /**
     * Stays null until handleShare succeeds; while it is null, updateShareMode and
     * performShareStatusUpdate return without doing anything.
     */
    val shareInfo = mutableStateOf<ShareInfo?>(null)
    val shareUrl = mutableStateOf("")
    val isLoadingShareInfo = mutableStateOf(false)
    val copyButtonState = mutableStateOf(CopyButtonState.COPY)
    /**
     * Set to true by updateShareStatus(WORKSPACE) and set back to false by onNotNowClick or
     * onMakePublicClick.
     */
    val showInterceptDialog = mutableStateOf(false)
    
    // 文档子类型
    val documentSubType = mutableStateOf<Int?>(null)
    
    // KV 存储用于持久化标志
    private val kvStore = KVStorageProvider.getDefaultStorage(AppContext.getApplication())
    
    // 复制按钮状态管理（任务）
    private var copyButtonJob: Job? = null
    
    // 引用 ChatViewModel 以访问共享方法
    private var chatViewModel: ChatViewModel? = null
    
    
    /**
     * 检查用户是否在 KV 存储中首次点击了 Restricted 或 Workspace 按钮
     */
    private fun hasFirstClickedRestrictedOrWorkspace(): Boolean {
        return kvStore.getBoolean("share_has_first_clicked_restricted_or_workspace", false)
    }
    
    /**
     * 在 KV 存储中标记用户已首次点击 Restricted 或 Workspace
     */
    private fun markHasFirstClickedRestrictedOrWorkspace() {
        kvStore.putBoolean("share_has_first_clicked_restricted_or_workspace", true)
    }
    
    /**
     * 执行分享状态更新：先乐观更新 UI，再与服务器同步
     */
    private fun performShareStatusUpdate(newStatus: ShareStatus) {
        // Snapshot taken before the optimistic write. The coroutine sends
        // currentShareInfo.shareMode as it was at call time, not any mode chosen afterwards.
        val currentShareInfo = shareInfo.value ?: return
        val oldStatusValue = currentShareInfo.shareStatus
        
        // 乐观更新 - 立即更新 UI
        shareInfo.value = currentShareInfo.copy(shareStatus = newStatus)
        
        // 设为公开时，复制链接并重新启动复制按钮动画
        if (newStatus == ShareStatus.PUBLIC) {
            // The link is copied before the server confirms, so it can already be on the clipboard
            // when a failed update rolls the status back.
            handleCopyClick()
        }
        
        // 异步执行服务器更新
        viewModelScope.launch {
            try {
                chatViewModel?.let {
                    // For documents that are not pages, PAGE_WITH_MESSAGES is always sent,
                    // whatever shareMode holds. isPageType reads the documentSubType stored by
                    // handleShare.
                    val effectiveShareMode = if (isPageType()) currentShareInfo.shareMode.value else ShareMode.PAGE_WITH_MESSAGES.value
                    val updateRequest = ShareInfoUpdateRequest(
                        newShareStatus = newStatus.value,
                        shareMode = effectiveShareMode
                    )
                    it.updatePageShareInfo(updateRequest)
                }
            } catch (e: Exception) {
                // 更新失败时回退乐观更新
                shareInfo.value = shareInfo.value?.copy(shareStatus = oldStatusValue)
                showToast(R.string.Axon_Mobile_LoadFailed_Toast)
            }
        }
    }
    
    /**
     * 使用传入字符串显示 Toast
     */
    private fun showToast(message: String) {
        showToast(AppContext.getApplication(), message)
    }
    
    /**
     * 附加 ChatViewModel 以处理分享功能
     */
    fun attachChatViewModel(viewModel: ChatViewModel) {
        this.chatViewModel = viewModel
    }
    
    /**
     * 分离 ChatViewModel
     */
    fun detachChatViewModel(viewModel: ChatViewModel) {
        // Only clears the reference if it still points to this view model, so a stale detach does
        // not remove one attached later.
        if (this.chatViewModel == viewModel) {
            this.chatViewModel = null
        }
    }
    

    
    /**
     * 关闭分享底部面板
     */
    fun dismissShareSheet() {
        shareVisible.value = false
    }
    
    
    /**
     * 处理复制分享链接点击（启动2秒复制动画）
     */
    fun handleCopyClick() {
        // 获取分享链接并复制到剪贴板
        val url = shareUrl.value
        // With an empty url nothing is copied, but the COPIED animation below still runs.
        if (url.isNotEmpty()) {
            val clipboard = AppContext.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("share_url", url)
            clipboard.setPrimaryClip(clip)
        }
        
        // Cancelling the previous job keeps a single timer, so a quick second tap restarts the
        // full two-second window.
        copyButtonJob?.cancel()
        
        copyButtonJob = viewModelScope.launch {
            try {
                // 显示"Copied"2秒
                copyButtonState.value = CopyButtonState.COPIED
                delay(2000L) // 2秒显示 Copied
                // 2秒后恢复到 Copy
                copyButtonState.value = CopyButtonState.COPY
            } catch (e: Exception) {
                // 任务被取消或出错时同样恢复到 Copy
                copyButtonState.value = CopyButtonState.COPY
            }
        }
    }
    
    /**
     * 处理分享按钮点击 - 获取分享信息并显示分享底部面板
     */
    fun handleShare() {
        viewModelScope.launch {
            try {
                isLoadingShareInfo.value = true
                
                // 获取 ViewModel 引用，避免重复的空指针检查和强制解包
                val chatViewModel = chatViewModel
                // The local copy keeps the same instance across the suspending calls below, even
                // if it is detached while they run.
                if (chatViewModel == null) {
                    showToast(R.string.Axon_Mobile_LoadFailed_Toast)
                    isLoadingShareInfo.value = false
                    return@launch
                }
                
                // 获取当前页面分享信息并在本地处理
                val fetchedShareInfo = chatViewModel.getPageShareInfo()
                
                // 获取分享链接
                val currentShareUrl = chatViewModel.getPageLinkUrl()
                
                // 权限检查：只有文档所有者可以分享
                val currentUserId = iUser.user?.id
                val documentOwnerId = fetchedShareInfo.pageMeta.ownerId
                
                // When no user is signed in, the id is null, so this check refuses any non-null
                // owner id. Neither shareInfo nor the sheet is touched here.
                if (currentUserId != documentOwnerId) {
                    // 用户不是文档所有者，不显示分享面板
                    showToast("You are not the owner of this page and cannot share it")
                    isLoadingShareInfo.value = false
                    return@launch
                }
                
                // 使用真实数据更新分享信息
                shareInfo.value = fetchedShareInfo
                
                // 如果能获取到分享链接则使用，否则保持原值
                if (currentShareUrl != null) {
                    // A null link keeps the previous shareUrl, which may still hold the link of a
                    // page opened earlier.
                    shareUrl.value = currentShareUrl
                }
                
                // 更新文档子类型
                documentSubType.value = fetchedShareInfo.pageMeta.subType
                
                isLoadingShareInfo.value = false
                // The sheet is made visible only after shareInfo, shareUrl and documentSubType are
                // all set.
                shareVisible.value = true
            } catch (e: Exception) {
                // Failures from either fetch end up here, so the sheet stays closed and the
                // earlier share state is left as it was.
                isLoadingShareInfo.value = false
                // 显示加载数据失败的 Toast
                showToast(R.string.Axon_Mobile_LoadFailed_Toast)
            }
        }
    }

    /**
     * 检查当前文档是否为页面类型
     */
    fun isPageType(): Boolean {
        // The result depends on the documentSubType stored by the last successful handleShare.
        return DocumentSubType.fromValue(documentSubType.value) == DocumentSubType.Page
    }

    
    
    
    /**
     * 当用户在对话框中选择"Not now"时处理
     */
    fun onNotNowClick() {
        // 关闭对话框并复制当前链接（不更改状态）
        showInterceptDialog.value = false
        // Copies the current link and leaves the status alone, which updateShareStatus has already
        // set to WORKSPACE.
        handleCopyClick()
    }
    
    /**
     * 当用户在对话框中选择"Make public"时处理
     */
    fun onMakePublicClick() {
        // 调用 PUBLIC 状态更新（会复制链接），然后关闭对话框
        performShareStatusUpdate(ShareStatus.PUBLIC)
        // The dialog closes at once, while the PUBLIC server update may still be running.
        showInterceptDialog.value = false
    }
    
    /**
     * 更新分享模式并与服务器同步
     */
    fun updateShareMode(newMode: ShareMode) {
        val currentShareInfo = shareInfo.value ?: return
        val oldShareMode = currentShareInfo.shareMode
        
        // Optimistic write, so the sheet shows the new mode before the server answers.
        shareInfo.value = currentShareInfo.copy(shareMode = newMode)
        
        viewModelScope.launch {
            try {
                chatViewModel?.let {
                    val effectiveShareMode = if (isPageType()) newMode.value else ShareMode.PAGE_WITH_MESSAGES.value
                    val updateRequest = ShareInfoUpdateRequest(
                        newShareStatus = currentShareInfo.shareStatus.value,
                        shareMode = effectiveShareMode
                    )
                    it.updatePageShareInfo(updateRequest)
                }
            } catch (e: Exception) {
                // Reverts only the mode on the latest shareInfo and leaves any newer status as it
                // is.
                shareInfo.value = shareInfo.value?.copy(shareMode = oldShareMode)
                showToast(R.string.Axon_Mobile_LoadFailed_Toast)
            }
        }
    }
    
    /**
     * 使用乐观 UI 更新更新分享状态并与服务器同步
     */
    fun updateShareStatus(newStatus: ShareStatus) {
        // 选择 Workspace 时记录标志并显示拦截对话框
        if (newStatus == ShareStatus.WORKSPACE) {
            // The flag is written again on every WORKSPACE selection, and its value stays true.
            markHasFirstClickedRestrictedOrWorkspace()
            // The dialog opens while the WORKSPACE update below is already running. For example,
            // choosing Make public then sends a second update with PUBLIC.
            showInterceptDialog.value = true
        }
        
        performShareStatusUpdate(newStatus)
    }
    
    /**
     * 使用字符串资源ID显示 Toast
     */
    private fun showToast(messageRes: Int) {
        // Resolves the resource against the application context, so it does not depend on any
        // screen still being alive.
        showToastRes(AppContext.getApplication(), messageRes)
    }
}
