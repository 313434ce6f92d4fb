/*
 * Renders one task page: a top bar, the chat for the page token, an input area on editable pages,
 * and share, report and delete-confirm overlays. The page token drives the page. It keys the
 * creation of a ChatViewModel and a PageViewModel. With a null token both are null, so each
 * collected state falls back to a remembered default and neither the chat nor the input is drawn.
 * Camera and picker results come back through activity-result launchers and are handed, with the
 * composition scope and the PageViewModel, to result handlers. Read-only status starts from the
 * isReadOnly parameter and is refined by a permission lookup. That status, together with a missing
 * or denied page, decides whether the action buttons and the input area appear.
 */
package io.mirozo.app.home.task.tasktab

import android.content.Context
import android.net.Uri
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.utils.UriFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.webkit.CookieManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lifecycle.AppContext
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.rememberUpdatedState
import io.mirozo.app.home.notes.Note
import dagger.hilt.android.EntryPointAccessors
import di.TaskNotificationEntryPoint
import io.mirozo.app.appdebugger.api.EnvType
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.business.shared.conversation.LocalConversationViewModel
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.home.R
import io.mirozo.app.home.page.ReportIssueBottomSheet
import io.mirozo.app.home.page.ShareBottomSheet
import io.mirozo.app.home.page.TaskTopBar
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.recent.LocalNotesViewModelOptional
import io.mirozo.app.home.recent.LocalRecentListViewModel
import io.mirozo.app.home.recent.LocalTaskReportViewModel
import io.mirozo.app.home.recent.LocalTaskShareViewModel
import io.mirozo.app.home.ui.ChatPresentation
import io.mirozo.app.home.ui.ChatScreen
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.webview.WebViewCookieUtil
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.universedesign.R as UniverseR
import kotlinx.coroutines.launch
import io.mirozo.app.home.recent.LocalRustViewModel
import logging.Logger2

// 上传相机图片
internal suspend fun uploadCameraImages(
    uriStrings: List<String>,
    context: Context,
    taskPageViewModel: PageViewModel?
) {
    // Items are handled one after another. Each Uri string is parsed and copied to a local file on
    // the caller's dispatcher before its upload starts, so a slow copy delays every later item.
    uriStrings.forEach { uriString ->
        val uri = Uri.parse(uriString)
        // A null result from the copy skips that image silently, and no error reaches the caller.
        val file = UriFileUtils.copyUriToFile(context, uri)
        file?.let {
            // Only the view-model call moves to the main dispatcher, and the copy stays on
            // whatever dispatcher called this function. With a null taskPageViewModel the file is
            // still copied, but nothing is uploaded.
            withContext(Dispatchers.Main) {
                taskPageViewModel?.uploadImage(it)
            }
        }
    }
}

// 上传普通文件
internal suspend fun uploadPickedFiles(
    uris: List<Uri>,
    context: Context,
    taskPageViewModel: PageViewModel?
) {
    // This follows the same flow as the camera helper. The difference is that the Uris arrive
    // already parsed, and each copied file goes to uploadFile instead of uploadImage.
    uris.forEach { uri ->
        val file = UriFileUtils.copyUriToFile(context, uri)
        file?.let {
            withContext(Dispatchers.Main) {
                taskPageViewModel?.uploadFile(it)
            }
        }
    }
}

// 上传图片
internal suspend fun uploadPickedImages(
    uriStrings: List<String>,
    context: Context,
    taskPageViewModel: PageViewModel?,
    isOriginal: Boolean
) {
    // This follows the same flow as the camera helper. The single isOriginal flag is passed
    // unchanged for every image, so a batch is either all original or all not.
    uriStrings.forEach { uriString ->
        val uri = Uri.parse(uriString)
        val file = UriFileUtils.copyUriToFile(context, uri)
        file?.let {
            withContext(Dispatchers.Main) {
                taskPageViewModel?.uploadImage(it, isOriginal)
            }
        }
    }
}

/**
 * pageToken may be null, and pageUrl may be blank, in which case a URL is built from the
 * environment and the token. onProvideBottomOverlay receives either the selection-mode footer or
 * an empty lambda. onSelectionModeChange mirrors selection mode to the parent.
 */
@Composable
fun TaskWithPageContent(
    modifier: Modifier = Modifier,
    pageToken: String?,
    pageUrl: String,
    pageIsNew: Boolean,
    isReadOnly: Boolean = false,
    onOpenDrawer: () -> Unit,
    onDeleteTask: () -> Unit = {},
    lastAssistantMessageId: String? = null,
    onProvideBottomOverlay: (@Composable () -> Unit) -> Unit = {},
    onSelectionModeChange: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    // 获取 ViewModel 实例
    val rustViewModel = LocalRustViewModel.current
    val shareVm = LocalTaskShareViewModel.current
    val reportVm = LocalTaskReportViewModel.current
    val conversationViewModel = LocalConversationViewModel.current
    val notesViewModel = LocalNotesViewModelOptional.current
    val recentListViewModel = LocalRecentListViewModel.current

    // 是否存在进行中的任务或未读通知，用于侧边栏入口提示
    val recentDataState by recentListViewModel.dataState.collectAsState()
    // The sidebar badge turns on when any recent item has an active task. The value is recomputed
    // on each emission of dataState.
    val hasActiveTask = recentDataState.items.any { it.hasActiveTask }
    val notificationUnreadCount by recentListViewModel.notificationUnreadCount.collectAsState()

    // 通过 Hilt EntryPoint 获取 TaskNotificationManager
    val taskNotificationManager = remember {
        val appContext = context.applicationContext
        EntryPointAccessors.fromApplication(appContext, TaskNotificationEntryPoint::class.java)
            .taskNotificationManager()
    }

    // 创建 ChatViewModel
    val chatViewModel = remember(pageToken) {
        val token = pageToken
        if (token != null) {
            Logger2.debug("TasksTabContent", "Creating ChatViewModel for task: $token")
            ChatViewModel(rustViewModel, token)
        } else null
    }

    // While a message is being edited, editingMessageId is non-blank and showSend becomes false.
    // That drops the input-area height from the chat padding and suppresses the chat overlay flag.
    val editingMessageId by chatViewModel?.editingMessageId?.collectAsState() ?: remember { mutableStateOf(null) }
    val showSend = editingMessageId.isNullOrBlank()

    // 新建任务时显示任务通知弹窗
    LaunchedEffect(chatViewModel, pageIsNew) {
        // The effect is also keyed on chatViewModel, so switching to another new page shows the
        // create sheet for the new chat.
        if (pageIsNew) {
            chatViewModel?.showTaskNotifySheetForCreate()
        }
    }

    // 创建 PageViewModel
    val pageViewModel = remember(pageToken) {
        if (pageToken != null) {
            Logger2.debug("TasksTabContent", "Creating PageViewModel for task: $pageToken")
            PageViewModel(PageRepository(rustViewModel)).also {
                it.setPageToken(pageToken)
            }
        } else null
    }
    // The old chat is detached from the share sheet and the task notification before a new one
    // is attached.
    AttachChatViewModelEffect(chatViewModel, taskNotificationManager, shareVm)
    // A null token is forwarded as well, so the report view model does not keep the previous
    // task's token.
    LaunchedEffect(pageToken) {
        reportVm?.setPageToken(pageToken)
    }
    LifecycleEventEffect(lifecycleOwner, chatViewModel, recentListViewModel)

    // Picker results are uploaded through pageViewModel on the composition scope. With no token
    // there is no pageViewModel, and the result is dropped.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        pageViewModel?.let { handleCameraResult(result, context, scope, it) }
    }
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        pageViewModel?.let { handleImagePickerResult(result, context, scope, it) }
    }
    val filePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        pageViewModel?.let { handleFilePickerResult(result, context, scope, it) }
    }

    // 决定显示的URL：pageUrl 为空时按环境构造 task URL
    val resolvedPageUrl = remember(pageUrl, pageToken) { resolvePageUrl(pageUrl, pageToken) }

    var isInputExpanded by remember { mutableStateOf(false) }
    // The height is measured by onSizeChanged on the input area and stays 0.dp until the first
    // layout pass.
    var inputAreaHeight by remember { mutableStateOf(0.dp) }

    // 初始化 WebView Cookie
    LaunchedEffect(resolvedPageUrl, pageToken, pageIsNew) {
        // A missing stored cookie string becomes empty. The stored env type picks the domain the
        // cookies are written to, and any other or missing env type skips the write.
        val mockCookies = KVStorageProvider.getDefaultStorage(context).getString("appdebugger.mock.user.cookies") ?: ""
        val envType = KVStorageProvider.getDefaultStorage(context).getString("appdebugger.env.type")
        val targetUrl = when (envType) {
            EnvType.BOE.value -> ".test-env.example"
            EnvType.ONLINE.value -> "https://www.product.example"
            else -> null
        }
        if (targetUrl != null) {
            CookieManager.getInstance().setCookie(targetUrl, mockCookies)
        }
        // 埋点：页面浏览
        val properties = mutableMapOf<String, Any>()
        // page_id is sent only when a token exists. is_new is sent as the text true or false.
        pageToken?.let { properties["page_id"] = it }
        properties["is_new"] = pageIsNew.toString()
        AppLogEventSink.onEvent("axon_mobile_page_view", properties)
        // This runs after the cookie write, on every change of URL, token or new-page flag.
        WebViewCookieUtil.ensureSessionCookie(context, resolvedPageUrl)
        Logger2.info("TasksTabContent", "TaskWithPageContent initialized: resolvedUrl=$resolvedPageUrl token=$pageToken isNew=$pageIsNew", null)
    }
    // ===== 消息多选状态 =====
    val isSelectionMode by chatViewModel?.isSelectionMode?.collectAsState() ?: remember { mutableStateOf(false) }
    val selectedMessageIds by chatViewModel?.selectedMessageIds?.collectAsState() ?: remember { mutableStateOf(emptySet()) }

    // 监听选择状态变化，通过回调将底栏内容传递给父组件
    val messages by chatViewModel?.messages?.collectAsState() ?: remember { mutableStateOf(emptyList()) }
    // The selection count is part of the key, so the parent gets a fresh overlay lambda whenever
    // the selection grows or shrinks. Leaving selection mode hands over an empty lambda, which
    // clears the footer.
    LaunchedEffect(isSelectionMode, selectedMessageIds.size) {
        if (isSelectionMode) {
            onProvideBottomOverlay {
                AnimatedVisibility(visible = true) {
                    ShareSelectionContent(
                        messages = rememberUpdatedState(messages),
                        selectedMessageIds = rememberUpdatedState(selectedMessageIds),
                        context = context,
                        pageToken = pageToken.orEmpty(),
                        chatViewModel = chatViewModel,
                    )(this)
                }
            }
        } else {
            onProvideBottomOverlay { }
        }
    }
    // This reports every change of selection mode, including the initial false value on first
    // composition.
    LaunchedEffect(isSelectionMode) {
        onSelectionModeChange(isSelectionMode)
    }

    // 拦截返回按钮
    val shouldInterceptBack = isSelectionMode ||
        reportVm?.reportVisible?.value == true ||
        shareVm?.shareVisible?.value == true

    // Back handling is enabled only while one of the three layers is open. The when checks them in
    // a fixed order, so one press closes selection mode first, then the report sheet, then the
    // share sheet.
    BackHandler(enabled = shouldInterceptBack) {
        when {
            isSelectionMode -> {
                chatViewModel?.exitSelectionMode()
            }
            reportVm?.reportVisible?.value == true -> {
                reportVm?.dismissReportSheet()
            }
            shareVm?.shareVisible?.value == true -> {
                shareVm?.dismissShareSheet()
            }
            else -> {
                onOpenDrawer()
            }
        }
    }

    // 监听页面标题
    val pageTitle by chatViewModel?.pageTitle?.collectAsState() ?: remember { mutableStateOf("") }

    // 收集文件上传状态
    val uploadState by pageViewModel?.uploadState?.collectAsState()
        ?: remember { mutableStateOf(null) }

    // 监听任务是否不存在（已删除）
    val isRecordNotFound by chatViewModel?.recordNotFound?.collectAsState() ?: remember { mutableStateOf(false) }
    val permissionDenied by chatViewModel?.permissionDenied?.collectAsState() ?: remember { mutableStateOf(null) }
    // Either a missing record or any non-null denial value makes the page unavailable. That hides
    // the top-bar actions and the input area.
    val isPageUnavailable = isRecordNotFound || permissionDenied != null

    // 检查当前页面的权限信息：只有编辑权限才能交互
    // 如果 isReadOnly 参数为 true，则跳过权限检查
    var effectiveIsReadOnly by remember(pageToken, isReadOnly) { mutableStateOf(isReadOnly) }

    LaunchedEffect(pageToken, isReadOnly, pageViewModel) {
        effectiveIsReadOnly = isReadOnly
        // Resetting first drops a value computed for an earlier token. A blank token or an
        // explicit read-only flag skips the lookup, so in those cases the parameter decides.
        if (pageToken.isNullOrBlank() || isReadOnly) return@LaunchedEffect

        val permissionInfo = pageViewModel?.getTaskPermissionInfo(pageToken)
        val permission = permissionInfo?.permission

        // A null permission, as when there is no PageViewModel or the lookup returns nothing,
        // leaves the page editable. Any permission other than Edit makes it read-only.
        val newIsReadOnly = permission != null && (permission != com.bytedance.axon.axon_android.PagePermission.Edit)
        // The state is written only on change, so a lookup that agrees with the current value
        // causes no write and no log line.
        if (newIsReadOnly != effectiveIsReadOnly) {
            Logger2.info("TasksTabContent", "Permission check updated readOnly: $newIsReadOnly, token=$pageToken", null)
            effectiveIsReadOnly = newIsReadOnly
        }
    }

    // These are remembered without a key, so selected memos, keyboard visibility and keyboard
    // height survive a token change. They are passed as MutableState holders to TaskPageCallbacks.
    val selectedMemos = remember { mutableStateOf(emptyList<Note>()) }
    val isKeyboardVisible = remember { mutableStateOf(false) }
    val inputKeyboardHeight = remember { mutableStateOf(0.dp) }

    // 确认删除弹窗状态
    var showDeleteConfirm by remember { mutableStateOf(false) }

    Box(modifier = modifier
        .fillMaxSize()
        .background(colorResource(UniverseR.color.token_bg_mobile_bg_base))) {
        Column(
            modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // 自定义 Topbar
            TaskTopBar(
                title = pageTitle,
                onBack = onOpenDrawer,
                backIconRes = CommonUiR.drawable.mino_icon_sidebar_outlined,
                onShare = {
                    handleShare(pageToken, shareVm)
                },
                onReportIssue = {
                    handleReport(pageToken, reportVm)
                },
                onDelete = if (pageToken != null) {
                    { showDeleteConfirm = true }
                } else null,
                showBadge = hasActiveTask || notificationUnreadCount > 0,
                showActionButtons = !isPageUnavailable && !effectiveIsReadOnly,
                isSelectionMode = isSelectionMode,
                onDismiss = {
                    chatViewModel?.exitSelectionMode()
                }
            )

            // 内容区域（根据选择模式调整 padding 和 footer）
            Box(
                modifier = Modifier.weight(1f).fillMaxSize()
            ) {
                val density = LocalDensity.current
                // The input area needs rustViewModel, conversationViewModel and chatViewModel.
                // Without any of them it is hidden, even on an editable page.
                val showInputArea = !isPageUnavailable && !effectiveIsReadOnly &&
                    rustViewModel != null && conversationViewModel != null && chatViewModel != null

                // 底部 padding：为输入区或选择模式底栏预留空间
                val bottomPadding = if (showInputArea) {
                    if (isSelectionMode) {
                        // In selection mode the footer sits above the navigation bar, so the bar's
                        // inset is added. For example, a 24.dp inset gives 48 + 24 = 72.dp.
                        // Otherwise a fixed 42.dp is reserved for the input area.
                        48.dp + with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
                    } else 42.dp
                } else 0.dp

                // 应用 padding 到内容
                Box(modifier = Modifier.fillMaxSize().padding(bottom = bottomPadding)) {
                    // Nothing is drawn here without a chat view model. The measured input height
                    // is passed as padding only while sending, not while editing.
                    chatViewModel?.let { chat ->
                        ChatScreen(
                            isOverlayVisible = isInputExpanded && showSend,
                            chatViewModel = chat,
                            bottomPadding = if (showSend) inputAreaHeight else 0.dp,
                            presentation = ChatPresentation.Fixed,
                            isEditable = !effectiveIsReadOnly,
                            taskToken = pageToken,
                        )
                    }
                }

                if (showInputArea) {
                    Box(modifier = Modifier.align(Alignment.BottomCenter)
                        .onSizeChanged { inputAreaHeight = with(density) { it.height.toDp() } }) {
                        CompositionLocalProvider(
                            LocalNotesViewModelOptional provides notesViewModel
                        ) {
                            TaskPageCallbacks(
                                conversationViewModel = conversationViewModel!!,
                                rustViewModel = rustViewModel,
                                chatViewModel = chatViewModel!!,
                                pageToken = pageToken.orEmpty(),
                                pageIsNew = pageIsNew,
                                cameraLauncher = cameraLauncher,
                                context = context,
                                imagePickerLauncher = imagePickerLauncher,
                                filePickerLauncher = filePickerLauncher,
                                taskPageViewModel = pageViewModel,
                                uploadState = rememberUpdatedState(uploadState ?: PageViewModel.PageUploadState()),
                                selectedMemos = selectedMemos,
                                isKeyboardVisible = isKeyboardVisible,
                                keyboardHeight = inputKeyboardHeight,
                            )()
                        }
                    }
                }
            }
        }

        // 分享底部弹窗，分享相关信息各业务内闭环
        shareVm?.let { vm ->
            ShareBottomSheet(
                viewModel = vm,
            )
        }

        // 举报底部弹窗，举报相关信息各业务内闭环
        reportVm?.let { vm ->
            ReportIssueBottomSheet(
                viewModel = vm,
            )
        }

        // 删除确认弹窗（统一使用 MiroZoAlertDialog）
        if (showDeleteConfirm) {
            // Confirming closes the dialog before deleting. The document is deleted through the
            // recent list only when a token exists, but onDeleteTask is called either way.
            MiroZoAlertDialog(
                onDismissRequest = { showDeleteConfirm = false },
                title = stringResource(R.string.Axon_Space_DeletePageConfirm_Title),
                message = stringResource(R.string.Axon_Space_DeletePageConfirm_Desc),
                confirmButton = DialogButton(
                    text = stringResource(R.string.Axon_Common_Delete_Button),
                    style = ButtonStyle.Danger,
                    onClick = {
                        showDeleteConfirm = false
                        pageToken?.let { recentListViewModel.deleteDocument(it) }
                        onDeleteTask()
                    }
                ),
                dismissButton = DialogButton(
                    text = stringResource(R.string.Axon_Common_Cancel_Button),
                    style = ButtonStyle.Secondary,
                    onClick = { showDeleteConfirm = false }
                )
            )
        }
    }
}

/**
 * A non-blank pageUrl is returned as is. Otherwise the base is chosen by the resolved environment,
 * BOE or any other, and the token is appended after /task/. A null token leaves the path ending in
 * /task/.
 */
private fun resolvePageUrl(pageUrl: String, taskToken: String?): String {
    if (pageUrl.isNotBlank()) {
        return pageUrl
    }
    val baseUrl = when (io.mirozo.app.appdebugger.api.extensions.resolveEnvType(AppContext.getAppContext())) {
        EnvType.BOE -> "https://portal.test-env.example"
        else -> "https://www.product.example"
    }
    return "$baseUrl/task/${taskToken.orEmpty()}"
}
