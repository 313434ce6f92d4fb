/*
 * Drives the home screen's recent list. It passes through the repository's list data and publishes
 * a RecentListUIState flow holding the tab, the open task page and one-shot triggers, plus flows
 * for update availability, the user and the unread notification count. Selecting a task writes the
 * UI state, the in-memory selected token and two KV entries; at startup the saved token must be
 * loaded before initializeTaskState so it can rebuild the task fields. handleDeeplinkAction routes
 * deeplinks into the same selection, tab and text-preparation methods. An update check runs once
 * per settings sync, and only while the recent list page is visible.
 */
package io.mirozo.app.home.recent.viewmodel

import android.content.Context
import android.support.v4.media.showToastRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.SettingsSyncListener
import io.mirozo.app.appcontext.AppLifecycleListener
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.business.shared.recording.InputTextControllerImpl
import io.mirozo.app.home.R
import io.mirozo.app.home.deeplink.DeeplinkAction
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.notification.data.NotificationCenterRepository
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.recent.RecentTab
import io.mirozo.app.home.recent.data.RecentDataRepository
import io.mirozo.app.home.update.AppUpdateManager
import io.mirozo.app.home.utils.UriFileUtils
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.KvStore
import app.lifecycle.AppContext
import logging.Logger2
import io.mirozo.app.home.task.templates.utils.PromptPlaceholderParser

private const val TAG = "RecentListViewModel"

/**
 * All collaborators come in through the constructor; init registers a lifecycle listener, a
 * repository observer and a settings sync listener, and onCleared releases them.
 */
class RecentListViewModel @Inject constructor(
    private val recentDataRepository: RecentDataRepository,
    private val appUpdateManager: AppUpdateManager,
    private val iUser: IUser,
    private val notificationRepository: NotificationCenterRepository,
    private val rustViewModel: RustViewModel,
) : ViewModel() {

    /**
     * Single mutable source of UI state; every change goes through update with copy, so each write
     * replaces only the fields it names and keeps the rest.
     */
    private val _uiState = MutableStateFlow(RecentListUIState())
    val uiState: StateFlow<RecentListUIState> = _uiState.asStateFlow()

    /**
     * 文本输入控制器
     */
    val taskInputController: InputTextController = InputTextControllerImpl()

    /**
     * Exposed as-is from the repository; loading, paging, refreshing and deleting all go through
     * the repository, so this flow reflects their results.
     */
    val dataState = recentDataRepository.dataState

    // Update availability state
    private val _hasUpdateAvailable = MutableStateFlow(false)
    /**
     * Starts false and is set only by refreshUpdateState, which runs only when checkUpdateIfNeeded
     * decides to check.
     */
    val hasUpdateAvailable: StateFlow<Boolean> = _hasUpdateAvailable.asStateFlow()

    // Current user information
    private val _user = MutableStateFlow<User?>(null)
    /**
     * Stays null until the launched coroutine in loadUserInfo copies iUser.user into it.
     */
    val user: StateFlow<User?> = _user.asStateFlow()

    // KVStorage for persisting selected page info
    private val kvStore: KvStore = KVStorageProvider.getDefaultStorage(AppContext.getApplication())

    // Selected page token (in-memory + persisted)
    private val _selectedPageToken = MutableStateFlow<String?>(null)
    /**
     * Holds only the node token in memory; the matching page URL lives only in KV and is read on
     * demand by getSelectedPageInfo.
     */
    val selectedPageToken: StateFlow<String?> = _selectedPageToken.asStateFlow()

    // Notification unread count
    val notificationUnreadCount: StateFlow<Int> = notificationRepository.changelogState
        .map { it.unreadCount }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = 0
        )

    // Track if recent list page is currently visible
    @Volatile
    private var isRecentListPageVisible = false

    // Track if there's a pending update check request
    @Volatile
    private var pendingUpdateCheck = false

    // AppSettings sync listener registration ID
    private var settingsSyncListenerId: Long? = null

    /**
     * On every return to foreground, reloads the recent list and notifications; the update check
     * inside does nothing unless a settings sync has left a pending request.
     */
    private val lifecycleListener = object : AppLifecycleListener {
        override fun onAppForeground() {
            Logger2.info("RecentListViewModel", "App moved to foreground, refreshing data")
            refreshData()
            refreshNotificationData()
            // Check update on app foreground
            checkUpdateIfNeeded()
        }
    }

    /**
     * Order matters: loadSelectedPageFromKV fills _selectedPageToken, which initializeTaskState
     * then reads through getSelectedPageInfo; reversing them would leave the task fields empty
     * after a restart.
     */
    init {
        // 通过 AppLifecycleListener 监听 app 进入前台事件
        AppContext.addLifecycleListener(lifecycleListener)

        // 注册文档变更观察者
        recentDataRepository.registerRecentDocumentsObserver()

        loadInitialData()
        loadUserInfo() // Load current user information
        registerAppSettingsSyncListener() // Register appSettings sync listener

        // 初始化任务相关状态
        loadSelectedPageFromKV()
        initializeTaskState()

        // 初始化通知数据
        initNotificationData()
    }

    /**
     * Check if should check for update (called on settings sync, app foreground and page visibility changes)
     * This ensures update check happens only when:
     * 1. RecentList page is visible
     * 2. There's a pending update check request (from appSettings sync)
     */
    private fun checkUpdateIfNeeded() {
        // Both flags are required. Example: a sync completes while the page is hidden, so pending
        // becomes true and the check is skipped; when onRecentListPageVisible later calls this,
        // the check runs and pending is reset, so the next visibility change does not check again.
        if (pendingUpdateCheck && isRecentListPageVisible) {
            Logger2.info("RecentListViewModel", "checkUpdateIfNeeded: Checking for update (on Recent List page)")
            // Cleared before the check starts, so repeated calls for the same sync trigger only
            // one remote check.
            pendingUpdateCheck = false
            // Update UI state immediately
            refreshUpdateState()
            // Trigger remote update check
            appUpdateManager.checkForUpdate(false)
        } else {
            Logger2.info(
                "RecentListViewModel",
                "checkUpdateIfNeeded: Skip (pendingUpdateCheck=$pendingUpdateCheck, isRecentListPageVisible=$isRecentListPageVisible)"
            )
        }
    }

    /**
     * 初始化通知数据
     */
    private fun initNotificationData() {
        // The observer is registered synchronously; the first load runs in a coroutine so init
        // does not wait for it.
        notificationRepository.registerObserver()
        // 初始加载通知数据
        viewModelScope.launch {
            notificationRepository.loadInitialData()
        }
    }

    /**
     * 从 KVStorage 加载上次选中的页面信息
     *
     * 仅恢复 selectedPageToken
     */
    private fun loadSelectedPageFromKV() {
        // Both keys are written together by saveSelectedPageToKV and removed together by
        // clearSelectedPage.
        val savedNodeToken = kvStore.getString("recent_pages_selected_node_token")
        val savedPageUrl = kvStore.getString("recent_pages_selected_page_url")

        // The token is restored only when both entries exist; a token stored without its URL is
        // ignored, leaving the selection null.
        if (savedNodeToken != null && savedPageUrl != null) {
            _selectedPageToken.value = savedNodeToken
            Logger2.info("RecentListViewModel", "Loaded selected page from KV: nodeToken=$savedNodeToken")
        }
    }

    /**
     * 加载当前登录用户信息
     */
    private fun loadUserInfo() {
        viewModelScope.launch {
            // Reads the current user once; later user changes are not picked up by this flow.
            _user.value = iUser.user
        }
    }

    private fun refreshNotificationData() {
        viewModelScope.launch {
            notificationRepository.refreshData()
        }
    }

    /**
     * Refresh update state
     * Fetches the latest hasUpdateAvailable value from AppUpdateManager
     */
    private fun refreshUpdateState() {
        viewModelScope.launch {
            // Called from checkUpdateIfNeeded right before the remote check, so it shows the
            // already-known availability without waiting for the new result.
            val hasUpdate = appUpdateManager.hasUpdateAvailable()
            _hasUpdateAvailable.value = hasUpdate
        }
    }

    /**
     * Register listener for appSettings sync completion
     * Used to trigger an update check after settings sync
     */
    private fun registerAppSettingsSyncListener() {
        // If there is no current user view model or it has no settings, no listener is registered
        // and settingsSyncListenerId stays null, so the unregister step returns early.
        val userVM = rustViewModel.currentUserVM
        val appSettings = userVM?.getAppSettings()
        if (appSettings == null) {
            Logger2.warn("RecentListViewModel", "registerAppSettingsSyncListener: AppSettings not available, skip")
            return
        }
        // use closes the settings handle once registration finishes; the returned id is all that
        // is kept for removing the listener later.
        appSettings.use { settings ->
            try {
                // Every completed sync, whether first or not and whether or not it has changes,
                // marks a pending check and then tries it right away.
                settingsSyncListenerId = settings.addSyncListener(object : SettingsSyncListener {
                    override fun onSyncCompleted(isFirstSync: Boolean, hasChanges: Boolean) {
                        Logger2.info(
                            "RecentListViewModel",
                            "onSyncCompleted: isFirstSync=$isFirstSync, hasChanges=$hasChanges"
                        )
                        // Mark as pending update check
                        pendingUpdateCheck = true
                        // Try to check immediately if on Recent List page
                        checkUpdateIfNeeded()
                    }
                })
                Logger2.info(
                    "RecentListViewModel",
                    "registerAppSettingsSyncListener: registered with id=$settingsSyncListenerId"
                )
            } catch (e: Exception) {
                // A failure here only logs; the view model keeps working without sync-driven
                // update checks.
                Logger2.error("RecentListViewModel", "registerAppSettingsSyncListener: failed", e)
            }
        }
    }

    /**
     * 保存选中页面的 nodeToken 和 pageUrl 到 KVStorage
     */
    private fun saveSelectedPageToKV(nodeToken: String, pageUrl: String) {
        // Token and URL are stored as a pair; getSelectedPageInfo needs the URL entry to return a
        // selection.
        kvStore.putString("recent_pages_selected_node_token", nodeToken)
        kvStore.putString("recent_pages_selected_page_url", pageUrl)
        Logger2.info("RecentListViewModel", "Saved selected page to KV: nodeToken=$nodeToken")
    }

    /**
     * Unregister appSettings sync listener
     * Called when ViewModel cleared
     */
    private fun unregisterAppSettingsSyncListener() {
        // Copied to a local so the null check and the removal use the same value.
        val listenerId = settingsSyncListenerId
        if (listenerId == null) return
        try {
            // Opens a new settings handle just for removal and closes it with use; if no user view
            // model or settings exist, nothing is removed.
            rustViewModel.currentUserVM?.getAppSettings()?.use { settings ->
                settings.removeSyncListener(listenerId)
                Logger2.info("RecentListViewModel", "unregisterAppSettingsSyncListener: removed listener $listenerId")
            }
        } catch (e: Exception) {
            Logger2.error("RecentListViewModel", "unregisterAppSettingsSyncListener: failed", e)
        }
        // Reset even when removal failed, so a second call does not try again.
        settingsSyncListenerId = null
    }

    fun clearError() {
        recentDataRepository.clearError()
    }

    /**
     * 清除初始输入文本
     *
     * 清空输入控制器中的文本，并重置 sourceType
     */
    fun clearInitialInputText() {
        // 使用控制器的 clear() 方法清空文本输入
        taskInputController.clear()

        // Clears only the source override; task token, URL and selection are left as they are,
        // which onPageCreated relies on after it selects the new task.
        _uiState.update { currentState ->
            currentState.copy(
                sourceTypeOverride = null
            )
        }
    }

    fun clearScrollToTopState() {
        recentDataRepository.clearScrollToTopState()
    }

    /**
     * 清除选中的页面状态（内存 + 持久化）
     */
    fun clearSelectedPage() {
        // Clears memory and both KV entries, so neither selectedPageToken nor a later restart
        // restores this page.
        _selectedPageToken.value = null
        kvStore.remove("recent_pages_selected_node_token")
        kvStore.remove("recent_pages_selected_page_url")
        Logger2.info("RecentListViewModel", "Cleared selected page state")
    }

    /**
     * 清空任务状态
     *
     * - taskPageToken = null
     * - taskPageUrl = null
     * - isNew = false
     * - isReadOnly = false
     * - sourceType = null
     * - 清空输入文本
     * - selectedPageToken = null （通过 clearSelectedPage）
     */
    fun clearTask() {
        // Resets the same task fields as prepareForShareText, but also empties the input text
        // instead of filling it.
        _uiState.update { currentState ->
            currentState.copy(
                taskPageToken = null,
                taskPageUrl = null,
                taskPageIsNew = false,
                taskPageReadOnly = false,
                sourceTypeOverride = null
            )
        }

        // 使用控制器的 clear() 方法清空文本输入
        taskInputController.clear()

        // 清除选中的页面状态（包括内存和持久化）
        clearSelectedPage()

        Logger2.info("RecentListViewModel", "clearTask")
    }

    /**
     * 清空持久化的任务状态
     *
     * 注意：此方法只清理 KV 存储，不清理内存状态
     */
    fun clearTaskPersistence() {
        // 只清理 selectedPage 相关的 KV 存储
        kvStore.remove("recent_pages_selected_node_token")
        // After this, selectedPageToken may still hold a token, but getSelectedPageInfo returns
        // null because the URL entry is gone, and a restart restores nothing.
        kvStore.remove("recent_pages_selected_page_url")

        Logger2.info("RecentListViewModel", "Cleared task persistence (KV only)")
    }

    /**
     * Resets the one-shot flag set by markAudioUploadPending; the UI reads the flag and then calls
     * this so the switch is handled only once.
     */
    fun consumeAudioUploadPending() {
        _uiState.update { currentState ->
            currentState.copy(
                isAudioUploadPendingForTabSwitch = false
            )
        }

        Logger2.info("RecentListViewModel", "consumeAudioUploadPending")
    }

    /**
     * 消费录音触发标志
     */
    fun consumeRecordingTrigger() {
        // Null means no pending recording request, so resetting to null stops the same trigger
        // being handled twice.
        _uiState.update { it.copy(triggerRecordingWithMode = null) }
    }

    fun deleteDocument(
        nodeToken: String,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        Logger2.info("RecentListViewModel", "deleteDocument: nodeToken=$nodeToken")
        viewModelScope.launch {
            // The callback runs on viewModelScope's main dispatcher after the repository call
            // finishes; nothing is called back if the scope is cancelled first.
            val result = recentDataRepository.deleteDocument(nodeToken)
            onResult?.invoke(result)
        }
    }

    /**
     * 获取选中的页面 Token 和 Url
     */
    fun getSelectedPageInfo(): Pair<String, String>? {
        // Returns a selection only when both the in-memory token and the stored URL exist; an
        // empty URL still counts as present.
        val nodeToken = _selectedPageToken.value ?: return null
        val pageUrl = kvStore.getString("recent_pages_selected_page_url") ?: return null
        return Pair(nodeToken, pageUrl)
    }

    /**
     * 处理 Deeplink Action
     *
     * 根据 Action 类型执行相应的操作：
     * - SwitchToTab: 切换到指定 Tab
     * - OpenDrawer: 打开侧边栏（由 UI 层处理）
     * - OpenPage: 打开指定页面
     * - StartRecording: 启动录音
     * - UploadFilesToTask: 上传文件到任务
     * - TranscribeAudio: 转写音频到笔记
     * - SetTaskInputText: 设置任务输入文本
     *
     * @param action Deeplink 动作
     * @param notesViewModel 笔记 ViewModel（用于录音和转写）
     * @param pageViewModel 页面 ViewModel（用于上传文件）
     * @param context Android Context（用于文件操作和提示）
     */
    fun handleDeeplinkAction(
        action: DeeplinkAction,
        notesViewModel: NotesViewModel,
        pageViewModel: PageViewModel,
        context: Context
    ) {
        // Every branch except OpenDrawer changes state here; most also switch the tab so the
        // target screen is shown.
        when (action) {
            is DeeplinkAction.SwitchToTab -> {
                Logger2.info("RecentListViewModel", "handleDeeplinkAction: SwitchToTab(${action.tab})")
                switchToTab(action.tab)
            }
            is DeeplinkAction.OpenDrawer -> {
                // Drawer 由 UI 层处理
                Logger2.info("RecentListViewModel", "handleDeeplinkAction: OpenDrawer - handled in UI layer")
            }
            is DeeplinkAction.OpenPage -> {
                Logger2.info(
                    "RecentListViewModel",
                    "handleDeeplinkAction: OpenPage(token=${action.token}, url=${action.url}, readOnly=${action.isReadOnly})"
                )
                // A missing URL becomes an empty string, which selectTask then persists like any
                // other URL.
                selectTask(
                    token = action.token,
                    url = action.url ?: "",
                    isNew = false,
                    isReadOnly = action.isReadOnly
                )
                // 切换到任务页
                switchToTab(RecentTab.Tasks)
            }
            is DeeplinkAction.StartRecording -> {
                Logger2.info("RecentListViewModel", "handleDeeplinkAction: StartRecording(${action.useVoiceprintMode}, subSource=${action.subSource})")
                // The voiceprint flag goes into UI state for the UI to consume; the sub source is
                // handed to the notes view model separately.
                triggerRecording(action.useVoiceprintMode)
                notesViewModel.setRecordingSubSource(action.subSource)
            }
            is DeeplinkAction.UploadFilesToTask -> {
                // Clears any selected task and sets the source to system share with empty text, so
                // an existing input draft is kept while the files are attached to a new task.
                Logger2.info("RecentListViewModel", "handleDeeplinkAction: UploadFilesToTask(${action.fileUris.size} files)")
                // 准备新任务（系统分享的文件）
                prepareForShareText("", sourceType = HomeBusinessMonitor.CreatePageSourceType.SYSTEM_SHARE)
                // 切换到任务页
                switchToTab(RecentTab.Tasks)
                // 在 IO 线程处理文件上传
                viewModelScope.launch(Dispatchers.IO) {
                    // The try wraps the whole loop: an exception on one file stops the remaining
                    // files and shows one toast, while a failed copy only logs and continues with
                    // the next file.
                    try {
                        for (uri in action.fileUris) {
                            // Copying from the content URI runs on the IO dispatcher; the local
                            // path returned is what the upload methods take.
                            val filePath = UriFileUtils.copyUriToFile(context, uri)
                            if (filePath != null) {
                                // The MIME type comes from the content resolver and may be null,
                                // in which case the file is uploaded as a generic file.
                                val mimeType = context.contentResolver.getType(uri)
                                // 切换到主线程调用上传方法
                                withContext(Dispatchers.Main) {
                                    // Example: image/png goes to uploadImage; application/pdf or a
                                    // null type goes to uploadFile.
                                    if (mimeType?.startsWith("image/") == true) {
                                        pageViewModel.uploadImage(filePath)
                                    } else {
                                        pageViewModel.uploadFile(filePath)
                                    }
                                }
                            } else {
                                Logger2.error("RecentListViewModel", "Failed to convert URI to file: $uri")
                            }
                        }
                    } catch (e: Exception) {
                        Logger2.error("RecentListViewModel", "Failed to upload files from deeplink", e)
                        // Toast 需要在主线程显示
                        withContext(Dispatchers.Main) {
                            // Any failure shows the generic error toast, switched to the main
                            // thread.
                            showToastRes(context, R.string.Axon_Common_SomethingWrong_Toast)
                        }
                    }
                }
            }
            is DeeplinkAction.TranscribeAudio -> {
                Logger2.info("RecentListViewModel", "handleDeeplinkAction: TranscribeAudio(${action.audioUri})")
                // 切换到笔记页
                switchToTab(RecentTab.Notes)
                // 在 IO 线程处理文件复制
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // 从 URI 复制到本地文件路径
                        val filePath = UriFileUtils.copyUriToFile(context, action.audioUri)
                        // A null path means the copy failed, which gets the load-failed toast
                        // rather than the generic error toast.
                        if (filePath != null) {
                            Logger2.info("RecentListViewModel", "Audio file copied to: $filePath, calling recoverAudioToMemo")
                            // Called from the IO coroutine, not from the main thread.
                            notesViewModel.recoverAudioToMemo(filePath)
                        } else {
                            Logger2.error("RecentListViewModel", "Failed to copy audio URI to file: ${action.audioUri}")
                            // Toast 需要在主线程显示
                            withContext(Dispatchers.Main) {
                                showToastRes(context, R.string.Axon_Mobile_LoadFailed_Toast) // 文件读取失败
                            }
                        }
                    } catch (e: Exception) {
                        Logger2.error("RecentListViewModel", "Failed to transcribe audio from deeplink", e)
                        // Toast 需要在主线程显示
                        withContext(Dispatchers.Main) {
                            showToastRes(context, R.string.Axon_Common_SomethingWrong_Toast)
                        }
                    }
                }
            }
            is DeeplinkAction.SetTaskInputText -> {
                // Only the first 50 characters of the text are logged.
                Logger2.info("RecentListViewModel", "handleDeeplinkAction: SetTaskInputText(${action.text.take(50)}...), appendMode=${action.appendMode}")
                // The deeplink's appendMode and sourceType pass straight through; the current task
                // is always cleared first.
                prepareForShareText(action.text, appendMode = action.appendMode, sourceType = action.sourceType)
                // 切换到任务页
                switchToTab(RecentTab.Tasks)
            }
        }
    }

    fun initializeTaskState() {
        // Needs _selectedPageToken already filled, so it only works after loadSelectedPageFromKV
        // or selectPage.
        val pageInfo = getSelectedPageInfo()

        // A restored page is always treated as existing and editable; the new and read-only flags
        // of the original selection are not stored.
        if (pageInfo != null) {
            _uiState.update { currentState ->
                currentState.copy(
                    taskPageToken = pageInfo.first,
                    taskPageUrl = pageInfo.second,
                    taskPageIsNew = false,
                    taskPageReadOnly = false
                )
            }
            Logger2.info("RecentListViewModel", "initializeTaskState: restored token=${pageInfo.first}")
        }

    }

    fun loadInitialData() {
        Logger2.info("RecentListViewModel", "loadInitialData")
        viewModelScope.launch {
            // Each of these public loaders launches a separate coroutine, so repeated calls can
            // run concurrently; ordering is up to the repository.
            recentDataRepository.loadInitialData()
        }
    }

    fun loadMoreData() {
        Logger2.info("RecentListViewModel", "loadMoreData")
        viewModelScope.launch {
            // Paging is driven by the repository; this only forwards the request.
            recentDataRepository.loadMoreData()
        }
    }

    /**
     * Sets a one-shot flag for the UI, cleared again by consumeAudioUploadPending.
     */
    fun markAudioUploadPending() {
        _uiState.update { currentState ->
            currentState.copy(
                isAudioUploadPendingForTabSwitch = true
            )
        }

        Logger2.info("RecentListViewModel", "markAudioUploadPending")
    }

    override fun onCleared() {
        // The lifecycle listener is removed first, so a foreground event cannot refresh
        // repositories that are being cleaned up.
        super.onCleared()
        // 清理生命周期监听器
        AppContext.removeLifecycleListener(lifecycleListener)
        // Unregister appSettings sync listener
        unregisterAppSettingsSyncListener()
        // 清理 Repository 资源
        recentDataRepository.cleanup()
        // Both repositories are cleaned here because init registered observers on both.
        notificationRepository.cleanup()

        Logger2.info("RecentListViewModel", "ViewModel cleared, lifecycle listener removed, repositories cleaned up")
    }

    /**
     * Selects the created page as new and editable, then clears the input text and source override
     * that were used to create it.
     */
    fun onPageCreated(pageToken: String, pageUrl: String) {
        // 创建成功后自动切换到新任务
        selectTask(
            token = pageToken,
            url = pageUrl,
            isNew = true,
            isReadOnly = false
        )

        // 清除初始输入文本
        clearInitialInputText()

        Logger2.info("RecentListViewModel", "onPageCreated: token=$pageToken")
    }

    fun onRecentListPageInvisible() {
        Logger2.info("RecentListViewModel", "onRecentListPageInvisible")
        // Only marks the page hidden; a pending update check stays pending until the page is
        // visible again.
        isRecentListPageVisible = false
    }

    fun onRecentListPageVisible() {
        Logger2.info("RecentListViewModel", "onRecentListPageVisible")
        // Becoming visible is one of the triggers that can run a check left pending by an earlier
        // sync.
        isRecentListPageVisible = true
        // Check if there's a pending update check request
        checkUpdateIfNeeded()
    }

    /**
     * 准备为分享文本创建新任务
     *
     * 清空当前任务状态和旧的选中页面，并将初始输入文本保存到 taskInputController。
     *
     * @param text 初始输入文本
     * @param appendMode 是否追加模式：
     *   - false（默认）：替换现有文本
     *   - true：追加到已有文本后
     * @param sourceType 进入来源（可选）
     */
    fun prepareForShareText(
        text: String,
        appendMode: Boolean = false,
        sourceType: HomeBusinessMonitor.CreatePageSourceType? = null
    ) {
        // Logs before and after so the task token change can be checked in logs.
        Logger2.info("RecentListViewModel", "prepareForShareText BEFORE: taskPageToken=${_uiState.value.taskPageToken}, text='${text.take(20)}...'")

        // sourceType replaces the previous override, so calling without it sets the override to
        // null.
        _uiState.update { currentState ->
            currentState.copy(
                taskPageToken = null,
                taskPageUrl = null,
                taskPageIsNew = false,
                taskPageReadOnly = false,
                sourceTypeOverride = sourceType
            )
        }

        // 清除旧的选中页面
        clearSelectedPage()

        // 使用控制器设置初始文本
        if (text.isNotEmpty()) {
            // Empty text leaves the controller's current text untouched in both modes; only
            // non-empty text replaces or appends.
            if (appendMode) {
                // 追加模式：在当前 draft 后追加新文本
                taskInputController.appendText(text)
            } else {
                // 替换模式：检测并解析 Placeholder 格式
                if (text.contains("[[text:")) {
                    // Example: text containing [[text: is parsed, and the controller gets the
                    // parsed text together with the placeholder ranges the parser found.
                    val result = PromptPlaceholderParser.parse(text)
                    taskInputController.setText(result.parsedText, result.placeholderRanges)
                } else {
                    // Plain text replaces the draft with no placeholder ranges.
                    taskInputController.setText(text, emptyList())
                }
            }
        }

        // Reads the controller's current text to log what the input now holds.
        Logger2.info("RecentListViewModel", "prepareForShareText AFTER: taskPageToken=${_uiState.value.taskPageToken}, controllerText='${taskInputController.text.value.take(20)}...'")
    }

    fun refreshData() {
        Logger2.info("RecentListViewModel", "refreshData")
        viewModelScope.launch {
            // Called from the foreground listener as well as by the UI.
            recentDataRepository.refreshData()
        }
    }

    /**
     * 选中页面
     */
    fun selectPage(nodeToken: String, pageUrl: String) {
        // Memory is updated before KV, so collectors of selectedPageToken see the new token even
        // before it is persisted.
        _selectedPageToken.value = nodeToken
        saveSelectedPageToKV(nodeToken, pageUrl)
    }

    /**
     * 选中任务
     *
     * 同时更新：
     * - UI 状态（token、url、isNew 和只读标识）
     * - 选中页面状态
     */
    fun selectTask(token: String, url: String, isNew: Boolean = false, isReadOnly: Boolean = false) {
        // 1. 更新标识状态
        _uiState.update { currentState ->
            currentState.copy(
                taskPageToken = token,
                taskPageUrl = url,
                taskPageIsNew = isNew,
                taskPageReadOnly = isReadOnly
            )
        }

        // 2. 更新选中页面状态（同时更新内存和持久化）
        selectPage(nodeToken = token, pageUrl = url)

        // UI state is updated before selectPage persists the selection, so the task fields and the
        // selected token change together.
        Logger2.info("RecentListViewModel", "selectTask: token=$token, isNew=$isNew, readOnly=$isReadOnly")
    }

    /**
     * The message defaults to empty, so turning loading off without a message also clears the old
     * message.
     */
    fun setLoading(isLoading: Boolean, message: String = "") {
        _uiState.update { currentState ->
            currentState.copy(
                isLoading = isLoading,
                loadingMessage = message
            )
        }
    }

    /**
     * Only the tab changes; task and selection state stay as they are.
     */
    fun switchToTab(tab: RecentTab) {
        _uiState.update { currentState ->
            currentState.copy(
                currentTab = tab
            )
        }

        Logger2.info("RecentListViewModel", "switchToTab: $tab")
    }

    /**
     * 触发录音
     *
     * 设置录音触发标志。
     * @param useVoiceprintMode 是否使用声纹模式，true = 声纹模式，false = 普通模式
     */
    fun triggerRecording(useVoiceprintMode: Boolean) {
        // True means voiceprint mode and false means normal mode; the value stays set until
        // consumeRecordingTrigger resets it to null.
        _uiState.update { currentState ->
            currentState.copy(
                triggerRecordingWithMode = useVoiceprintMode
            )
        }
        Logger2.info("RecentListViewModel", "triggerRecording: useVoiceprintMode=$useVoiceprintMode")
    }
}
