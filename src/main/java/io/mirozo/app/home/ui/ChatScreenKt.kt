/*
 * Renders a chat conversation from a ChatViewModel's state flows, either inside an action sheet
 * dialog (Overlay) or filling its parent (Fixed), and wires user actions back to the view model.
 * ChatScreen collects the view model's state, builds remembered callback bundles for forms, tool
 * confirmations, follow-ups and message reactions, and hands them with the state to
 * MessageListContent. Each callback logs or launches a coroutine on the screen's scope and shows a
 * toast when the view model throws. The task-notification sheet decides between asking for the
 * POST_NOTIFICATIONS permission and opening system notification settings. File helpers at the end
 * open attachments in FileShareWebActivity, either as an image carousel or as a WebView preview
 * that may reuse a preloaded pooled WebView.
 */
package io.mirozo.app.home.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.media.openNotificationSettings
import android.support.v4.media.showToast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bytedance.axon.axon_android.AxonMessageFileKind
import com.bytedance.axon.axon_android.MessageReactionType
import app.filetype.FileTypes
import io.mirozo.app.appdebugger.logDebug
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.components.TaskNotifyBottomSheet
import io.mirozo.app.home.filelist.FileShareWebActivity
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType
import io.mirozo.app.home.ui.data.UiContent
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.home.ui.data.UiUserAttachment
import io.mirozo.app.home.ui.feedback.FeedbackData
import io.mirozo.app.home.ui.feedback.FeedbackSheetHost
import io.mirozo.app.home.ui.feedback.FeedbackSheetState
import io.mirozo.app.home.ui.feedback.rememberFeedbackSheetState
import io.mirozo.app.home.webview.WebViewCookieUtil
import io.mirozo.app.permission.PermissionState
import io.mirozo.app.permission.compose.PermissionDialogEffect
import io.mirozo.app.permission.compose.rememberPermissionLauncher
import io.mirozo.app.permission.launcher.PermissionLauncherOptions
import io.mirozo.app.webcontainer.FilePreviewWebViewPool
import io.mirozo.app.webcontainer.PreloadConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permissionhelper.ContextPermissionHelper
import java.util.Locale

/**
 * Tag passed to logDebug when the error flow changes.
 */
private const val TAG = "ChatScreen"

/**
 * 页面标题
 */
val LocalPageTitle = compositionLocalOf { "" }

/**
 * 版本卡片点击回调
 */
val LocalOnVersionCardClick = compositionLocalOf<() -> Unit> { {} }

/**
 * 所有文件列表
 */
val LocalAllFiles =
    compositionLocalOf<List<UiFileAttachment>> { emptyList() }

/**
 * 页面 token
 */
val LocalPageToken = compositionLocalOf<String?> { null }

/**
 * 页面子类型
 */
val LocalPageSubType = compositionLocalOf<Int?> { null }

/**
 * 表单操作回调
 */
val LocalFormOperations = compositionLocalOf { FormOperations() }
/**
 * Like the other locals here, the default is used only where no provider above supplies a value,
 * so an unprovided lookup gets a default-constructed operations object.
 */
val LocalToolConfirmationOperations = compositionLocalOf { ToolConfirmationOperations() }
/**
 * Defaults to a default-constructed FollowUpOperations when nothing provides a value.
 */
val LocalFollowUpOperations = compositionLocalOf { FollowUpOperations() }

/**
 * 消息操作回调
 */
val LocalMessageReactionOperations = compositionLocalOf { MessageReactionOperations() }

/**
 * 消息编辑状态
 */
val LocalMessageEditState = compositionLocalOf { MessageEditState() }
/**
 * The default discards both string arguments, so an edit submitted with no provider does nothing.
 */
val LocalOnSubmitEdit = compositionLocalOf<(String, String) -> Unit> { { _, _ -> } }
val LocalOnCancelEdit = compositionLocalOf<() -> Unit> { {} }
val LocalOnUpdateEditText = compositionLocalOf<(String) -> Unit> { {} }

/**
 * 重新生成状态
 */
val LocalIsRegenerating = compositionLocalOf { false }

/**
 * 最后一条助手消息的 ID
 */
val LocalLastAssistantMessageId = compositionLocalOf<String?> { null }

/**
 * 选择模式状态
 */
val LocalIsSelectionMode = compositionLocalOf { false }
/**
 * ChatScreen computes its own read-only flag as the inverse of isEditable and passes it to
 * MessageListContent directly.
 */
val LocalIsReadOnly = compositionLocalOf { false }

/**
 * 已选中的消息 ID 集合
 */
val LocalSelectedMessageIds = compositionLocalOf<Set<String>> { emptySet() }

/**
 * 消息选择切换回调
 */
val LocalOnMessageSelectionToggle = compositionLocalOf<(String) -> Unit> { {} }

/**
 * 进入选择模式回调
 */
val LocalOnEnterSelectionMode = compositionLocalOf<(String) -> Unit> { {} }

/**
 * Each default callback here takes a message id and does nothing.
 */
val LocalOnResendMessage = compositionLocalOf<(String) -> Unit> { {} }
/**
 * Defaults to false, so the regenerate and share buttons stay visible unless a provider sets these
 * flags.
 */
val LocalHideRegenerateButton = compositionLocalOf { false }

val LocalHideShareButton = compositionLocalOf { false }

/**
 * 消息发送方角色
 */
val LocalMessageRole = compositionLocalOf<String?> { null }

/**
 * 聊天组件对外暴露的入口。
 */
@Composable
fun ChatScreen(
    isOverlayVisible: Boolean,
    chatViewModel: ChatViewModel,
    onDismissActionSheet: () -> Unit = {},
    sheetCancelable: Boolean = false,
    sheetDraggable: Boolean = false,
    bottomPadding: Dp = 0.dp,
    presentation: ChatPresentation = ChatPresentation.Overlay,
    isEditable: Boolean = false,
    onResend: () -> Unit = {},
    onCancelEdit: () -> Unit = {},
    taskToken: String? = null,
) {
    // Each collectAsState call has no initial value, so every source is a StateFlow; any emission
    // recomposes ChatScreen and refreshes the values passed to MessageListContent.
    val messages by chatViewModel.messages.collectAsState()
    val isLoading by chatViewModel.isLoading.collectAsState()
    val isInitialLoading by chatViewModel.isInitialLoading.collectAsState()
    val error by chatViewModel.error.collectAsState()
    val pageTitle by chatViewModel.pageTitle.collectAsState()
    val allFiles by chatViewModel.allFiles.collectAsState()
    val pageSubType by chatViewModel.pageSubType.collectAsState()
    val recordNotFound by chatViewModel.recordNotFound.collectAsState()
    val permissionDenied by chatViewModel.permissionDenied.collectAsState()
    val isRegenerating by chatViewModel.isRegenerating.collectAsState()
    val hasMoreMessages by chatViewModel.hasMoreMessages.collectAsState()
    val isLoadingMore by chatViewModel.isLoadingMore.collectAsState()
    val isSelectionMode by chatViewModel.isSelectionMode.collectAsState()
    val selectedMessageIds by chatViewModel.selectedMessageIds.collectAsState()
    val editingMessageId by chatViewModel.editingMessageId.collectAsState()
    val editingMessageText by chatViewModel.editingMessageText.collectAsState()
    // The context is captured by the remembered callbacks below for toasts, string lookups and the
    // clipboard service.
    val context = LocalContext.current
    // This scope is tied to ChatScreen's composition, so coroutines launched from the callbacks
    // are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // 用于保存待操作的数据
    val versionPageUrlState = remember { mutableStateOf<String?>(null) }
    // Guard for the version card: true while openVersionPage runs, so further taps in that window
    // are ignored.
    var isOpeningVersion by remember { mutableStateOf(false) }

    // 任务通知
    val taskNotifySheetVisible by chatViewModel.taskNotifySheetVisible.collectAsState()
    // Remembered per context; when the config is null there is no launcher and no dialog effect,
    // and the later permissionState?.launch() does nothing.
    val permissionConfig = remember(context) { ContextPermissionHelper.getNotificationPermissionConfig(context) }
    // The result callback routes through onPermissionResult, which opens notification settings
    // when the request is denied.
    val permissionState = permissionConfig?.let { config ->
        rememberPermissionLauncher(
            config,
            PermissionLauncherOptions(true, false, true),
            { state -> onPermissionResult(context, state) }
        )
    }
    // The permission dialog effect is only composed when both the config and its launcher exist.
    permissionConfig?.let { config ->
        permissionState?.let { PermissionDialogEffect(it, config) }
    }
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu), so on older versions
    // it counts as granted.
    val hasPostNotifications = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            context, Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
    // Read on every composition rather than remembered, so the value reflects the system setting
    // as of the latest recomposition.
    val areNotificationsEnabled =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    // Notifying needs both the permission and the app-level switch; for example, granted
    // permission with notifications turned off gives false.
    val canNotify = hasPostNotifications && areNotificationsEnabled

    // Feedback sheet state
    val feedbackSheetState = rememberFeedbackSheetState(
        { messageId: String, currentReaction: MessageReactionType, feedback: FeedbackData? ->
            try {
                // Submit path of the like feedback sheet: forwards the chosen feedback type and
                // content, or nulls when no feedback object is given.
                chatViewModel.likeMessage(
                    messageId,
                    currentReaction,
                    feedback?.feedbackType,
                    feedback?.feedbackContent
                )
            } catch (e: Exception) {
                // Toasts use the exception message when there is one, and otherwise the generic
                // retry-later string.
                showToast(context, 
                    e.message
                        ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                )
            }
        },
        { messageId: String, currentReaction: MessageReactionType, feedback: FeedbackData? ->
            try {
                // Submit path of the dislike feedback sheet, mirroring the like path with
                // dislikeMessage.
                chatViewModel.dislikeMessage(
                    messageId,
                    currentReaction,
                    feedback?.feedbackType,
                    feedback?.feedbackContent
                )
            } catch (e: Exception) {
                showToast(context, 
                    e.message
                        ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                )
            }
        }
    )

    // Keyed on the error value, so it logs once per distinct error, including the initial value
    // when first composed.
    LaunchedEffect(error) {
        logDebug("error occurred ", error, TAG, null)
    }

    // A hidden overlay draws nothing, but the flows above stay collected and the error-logging
    // effect keeps running because they are composed before this return.
    if (presentation == ChatPresentation.Overlay && !isOverlayVisible) {
        return
    }
    // Any presentation other than Overlay or Fixed renders nothing past this point.
    if (presentation != ChatPresentation.Overlay && presentation != ChatPresentation.Fixed) {
        return
    }

    val sheetMaxHeight = (if (presentation == ChatPresentation.Fixed) 32 else 180).dp
    // 正在打开版本时忽略重复点击
    val onVersionCardClick: () -> Unit = {
        if (!isOpeningVersion) {
            // The flag is set inside the coroutine and reset in finally, so a failure in
            // openVersionPage does not leave the card permanently ignoring taps.
            scope.launch {
                isOpeningVersion = true
                try {
                    openVersionPage(chatViewModel, context, versionPageUrlState)
                } finally {
                    isOpeningVersion = false
                }
            }
        }
    }
    // Keyed only on chatViewModel, so the lambdas keep the scope and context from the composition
    // that created them until the view model changes.
    val formOperations = remember(chatViewModel) {
        FormOperations(
            { formId, values ->
                scope.launch {
                    try {
                        // filterValues drops entries whose value is null before the unchecked
                        // cast; for example, {"name" to "A", "age" to null} is submitted as
                        // {"name" to "A"}.
                        @Suppress("UNCHECKED_CAST")
                        chatViewModel.submitForm(formId, values.filterValues { it != null } as Map<String, Any>)
                    } catch (e: Exception) {
                        showToast(context, 
                            e.message
                                ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                        )
                    }
                }
            },
            { formId, values ->
                scope.launch {
                    try {
                        // Skipping a form uses the same null-stripping as submitting, then calls
                        // skipForm.
                        @Suppress("UNCHECKED_CAST")
                        chatViewModel.skipForm(formId, values.filterValues { it != null } as Map<String, Any>)
                    } catch (e: Exception) {
                        showToast(context, 
                            e.message
                                ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                        )
                    }
                }
            }
        )
    }
    // The first callback sends the tool name with true and the second with false; both run in a
    // coroutine and report failures as toasts.
    val toolConfirmationOperations = remember(chatViewModel) {
        ToolConfirmationOperations(
            { toolName ->
                scope.launch {
                    try {
                        chatViewModel.sendToolConfirmationResponse(toolName, true)
                    } catch (e: Exception) {
                        showToast(context, 
                            e.message
                                ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                        )
                    }
                }
            },
            { toolName ->
                scope.launch {
                    try {
                        chatViewModel.sendToolConfirmationResponse(toolName, false)
                    } catch (e: Exception) {
                        showToast(context, 
                            e.message
                                ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                        )
                    }
                }
            }
        )
    }
    // Follow-up suggestions pass their text, id and type straight to sendFollowUp.
    val followUpOperations = remember(chatViewModel) {
        FollowUpOperations({ text, suggestionId, suggestionType ->
            scope.launch {
                try {
                    chatViewModel.sendFollowUp(
                        text,
                        suggestionId,
                        suggestionType
                    )
                } catch (e: Exception) {
                    showToast(context, 
                        e.message
                            ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                    )
                }
            }
        })
    }
    // The clipboard service is remembered without a key, so it is looked up once per composition
    // lifetime of ChatScreen.
    val clipboardManager = remember {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
    // A null page token becomes an empty string for click logging; MessageListContent receives
    // taskToken when given and falls back to this value.
    val pageToken = chatViewModel.pageToken.orEmpty()
    // Keyed on the view model and feedback sheet state, so the pageToken captured here is the one
    // present when the bundle was first created; the five lambdas map to copy, like, dislike,
    // regenerate and edit.
    val messageReactionOperations = remember(chatViewModel, feedbackSheetState) {
        MessageReactionOperations(
            { messageId: String, contents: List<UiContent> ->
                onCopyMessageClick(
                    taskToken = pageToken,
                    manager = clipboardManager,
                    context = context,
                    messageId = messageId,
                    contents = contents
                )
            },
            { messageId: String, currentReaction: MessageReactionType ->
                onLikeMessageClick(
                    taskToken = pageToken,
                    scope = scope,
                    state = feedbackSheetState,
                    model = chatViewModel,
                    context = context,
                    messageId = messageId,
                    currentReaction = currentReaction
                )
            },
            { messageId: String, currentReaction: MessageReactionType ->
                onDislikeMessageClick(
                    taskToken = pageToken,
                    scope = scope,
                    state = feedbackSheetState,
                    model = chatViewModel,
                    context = context,
                    messageId = messageId,
                    currentReaction = currentReaction
                )
            },
            { messageId: String ->
                onRegenerateMessageClick(
                    taskToken = pageToken,
                    scope = scope,
                    model = chatViewModel,
                    context = context,
                    messageId = messageId
                )
            },
            { messageId: String, contents: List<UiContent> ->
                onEditMessageClick(
                    model = chatViewModel,
                    messageId = messageId,
                    contents = contents
                )
            }
        )
    }

    // 提取展示逻辑为可重用的组件
    val messageListContent: @Composable () -> Unit = { MessageListContent(
        messageReactionOperations = messageReactionOperations,
        coroutineScope = scope,
        chatViewModel = chatViewModel,
        context = context,
        isReadOnly = !isEditable,
        taskToken = taskToken ?: pageToken,
        editingMessageIdState = rememberUpdatedState(editingMessageId),
        editingMessageTextState = rememberUpdatedState(editingMessageText),
        isRegeneratingState = rememberUpdatedState(isRegenerating),
        isSelectionModeState = rememberUpdatedState(isSelectionMode),
        selectedMessageIdsState = rememberUpdatedState(selectedMessageIds),
        isKeyboardVisible = false,
        keyboardHeight = 0f,
        onVersionCardClick = onVersionCardClick,
        defaultBottomPadding = bottomPadding.value,
        formOperations = formOperations,
        toolConfirmationOperations = toolConfirmationOperations,
        followUpOperations = followUpOperations,
        onScrollStart = {},
        onTapBackground = {},
        targetMessageId = null,
        messagesState = rememberUpdatedState(messages),
        pageTitleState = rememberUpdatedState(pageTitle),
        allFilesState = rememberUpdatedState(allFiles),
        pageSubTypeState = rememberUpdatedState(pageSubType),
        isInitialLoadingState = rememberUpdatedState(isInitialLoading),
        recordNotFoundState = rememberUpdatedState(recordNotFound),
        permissionDeniedState = rememberUpdatedState(permissionDenied),
        hasMoreMessagesState = rememberUpdatedState(hasMoreMessages),
        isLoadingMoreState = rememberUpdatedState(isLoadingMore),
    ) }

    // Overlay wraps the list in a dialog using the cancel and drag flags, while Fixed fills the
    // available space from the top start.
    if (presentation == ChatPresentation.Overlay) {
        ActionSheetDialog(
            onDismissActionSheet,
            sheetCancelable,
            sheetDraggable
        ) { messageListContent() }
    } else if (presentation == ChatPresentation.Fixed) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) { messageListContent() }
    }

    // The feedback sheet host is composed after the content for both presentations, so like and
    // dislike sheets can appear over the list.
    FeedbackSheetHost(feedbackSheetState)

    // 任务通知通知
    TaskNotifyBottomSheet(
        visible = taskNotifySheetVisible,
        notificationsEnabled = canNotify,
        onDismiss = { chatViewModel.dismissTaskNotifySheet() },
        onPrimaryActionClick = {
            chatViewModel.dismissTaskNotifySheet()
            if (!canNotify) {
                // The sheet is dismissed first; on API 33+ without the permission the system
                // request is launched, and otherwise (permission held but notifications off, or
                // older Android) the app's notification settings open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasPostNotifications) {
                    // 没有通知权限 → 调系统的申请弹框
                    permissionState?.launch()
                } else {
                    // 已经有通知权限，但关了"应用内通知" → 去系统设置界面打开
                    openNotificationSettings(context)
                }
            }
        })
}

/**
 * A denied notification request falls back to the system notification settings screen; a granted
 * one needs no further action.
 */
private fun onPermissionResult(
    context: Context,
    state: PermissionState
) {
    if (!state.isGranted) {
        openNotificationSettings(context)
    }
}

/**
 * Agent text blocks win over user text; for example, AgentText "a" and "b" copy as "a\n\nb", and
 * only when the joined agent text is blank does user text get used.
 */
private fun buildCopyText(contents: List<UiContent>): String {
    val agentText = contents.filterIsInstance<UiContent.AgentText>()
        .joinToString("\n\n") { it.text }
        .trim()
    if (agentText.isNotBlank()) return agentText

    val userText = extractUserMessageText(contents).trim()
    return userText
}
/**
 * UserMsg blocks are preferred, and UserText blocks are used only when the UserMsg text is blank;
 * both are joined with a blank line and trimmed.
 */
private fun extractUserMessageText(contents: List<UiContent>): String {
    val userMsgText = contents.filterIsInstance<UiContent.UserMsg>()
        .joinToString("\n\n") { it.text }
        .trim()
    if (userMsgText.isNotBlank()) return userMsgText
    return contents.filterIsInstance<UiContent.UserText>()
        .joinToString("\n\n") { it.text }
        .trim()
}
/**
 * The click event is logged before the text check, so tapping copy on a message with nothing to
 * copy is still recorded but touches neither the clipboard nor a toast.
 */
private fun onCopyMessageClick(
    taskToken: String,
    manager: ClipboardManager,
    context: Context,
    messageId: String,
    contents: List<UiContent>
) {
    // Every click handler here logs the same event name with a click type, the task token and the
    // message id.
    val logMap = mutableMapOf(
        "click" to ChatPageClickType.COPY_MESSAGE.value,
        "task_token" to taskToken
    ).apply {
        put("message_id", messageId)
    }
    AppLogEventSink.onEvent("axon_mobile_chat_page_click", logMap)
    // Returns early when both agent and user text are blank.
    val text = buildCopyText(contents).takeIf { it.isNotBlank() } ?: return
    val clip = ClipData.newPlainText("message", text)
    manager.setPrimaryClip(clip)
    showToast(context, context.getString(R.string.Axon_Mobile_Copied_Toast))
}

/**
 * Tapping dislike on a message already disliked calls dislikeMessage at once with no feedback;
 * otherwise the dislike feedback sheet opens, and its submit callback in ChatScreen calls
 * dislikeMessage with the chosen feedback.
 */
private fun onDislikeMessageClick(
    taskToken: String,
    scope: CoroutineScope,
    state: FeedbackSheetState,
    model: ChatViewModel,
    context: Context,
    messageId: String,
    currentReaction: MessageReactionType
) {
    val logMap = mutableMapOf(
        "click" to ChatPageClickType.DISLIKE_MESSAGE.value,
        "task_token" to taskToken
    ).apply {
        put("message_id", messageId)
    }
    AppLogEventSink.onEvent("axon_mobile_chat_page_click", logMap)
    if (currentReaction == MessageReactionType.Dislike) {
        scope.launch {
            try {
                model.dislikeMessage(
                    messageId,
                    currentReaction,
                    null,
                    null
                )
            } catch (e: Exception) {
                showToast(context, 
                    e.message
                        ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                )
            }
        }
    } else {
        state.showDislikeFeedback(messageId, currentReaction)
    }
}

/**
 * Mirrors the dislike handler: a message already liked goes straight to likeMessage with null
 * feedback, and any other reaction opens the like feedback sheet.
 */
private fun onLikeMessageClick(
    taskToken: String,
    scope: CoroutineScope,
    state: FeedbackSheetState,
    model: ChatViewModel,
    context: Context,
    messageId: String,
    currentReaction: MessageReactionType
) {
    val logMap = mutableMapOf(
        "click" to ChatPageClickType.LIKE_MESSAGE.value,
        "task_token" to taskToken
    ).apply {
        put("message_id", messageId)
    }
    AppLogEventSink.onEvent("axon_mobile_chat_page_click", logMap)
    if (currentReaction == MessageReactionType.Like) {
        scope.launch {
            try {
                model.likeMessage(messageId, currentReaction, null, null)
            } catch (e: Exception) {
                showToast(context, 
                    e.message
                        ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
                )
            }
        }
    } else {
        state.showLikeFeedback(messageId, currentReaction)
    }
}

/**
 * No in-progress check happens here, so each tap logs and launches its own regenerateMessage call.
 */
private fun onRegenerateMessageClick(
    taskToken: String,
    scope: CoroutineScope,
    model: ChatViewModel,
    context: Context,
    messageId: String
) {
    val logMap = mutableMapOf(
        "click" to ChatPageClickType.REGENERATE_MESSAGE.value,
        "task_token" to taskToken
    ).apply {
        put("message_id", messageId)
    }
    AppLogEventSink.onEvent("axon_mobile_chat_page_click", logMap)
    scope.launch {
        try {
            model.regenerateMessage(messageId)
        } catch (e: Exception) {
            showToast(context, 
                e.message
                    ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
            )
        }
    }
}

/**
 * Only user-authored text is offered for editing, and a message whose user text is blank does not
 * enter edit mode.
 */
private fun onEditMessageClick(
    model: ChatViewModel,
    messageId: String,
    contents: List<UiContent>
) {
    val text = extractUserMessageText(contents).takeIf { it.isNotBlank() } ?: return
    model.startEditMessage(messageId, text)
}

/**
 * 从文件名或路径提取文件类型（扩展名）
 */
fun UiUserAttachment.fileTypeLabel(): String {
    // The extension comes from the name first and from the path only when the name has none; for
    // example, name "report.pdf" gives "PDF", and no extension in either gives an empty label.
    val ext =
        FileTypes.getExtension(name) ?: FileTypes.getExtension(path)
    return ext?.uppercase(Locale.getDefault()) ?: ""
}

/**
 * 在 FileShareWebActivity 中打开文件预览
 * - 图片文件：跳转到图片轮播模式
 * - 其他文件：通过 WebView 预览
 */
fun openFileInWebView(
    context: Context,
    fileToken: String?,
    pageToken: String?,
    filePath: String?,
    fileUrl: String?,
    driveToken: String? = null,
    driveVersion: String? = null,
    fileName: String? = null,
    contentType: String? = null,
    allFiles: List<UiFileAttachment> = emptyList()
) {
    // 图片文件且有 driveToken，跳转到图片轮播模式
    if (FileShareWebActivity.isImageFile(filePath, fileName, contentType) && driveToken != null) {
        // 收集所有可预览的图片
        val imageFiles = allFiles.filter { file ->
            FileShareWebActivity.isImageFile(file.path, file.name, file.contentType)
                    && file.driveToken != null
        }.ifEmpty {
            // 如果没有可预览的图片，至少包含当前图片
            listOf(
                UiFileAttachment(
                    AxonMessageFileKind.File,
                    fileName ?: "image",
                    filePath ?: "",
                    driveToken,
                    driveVersion,
                    null,
                    false,
                    null,
                    contentType,
                    pageToken,
                    null,
                    null,
                    fileUrl
                )
            )
        }

        // 计算初始索引
        val initialIndex = imageFiles.indexOfFirst { it.driveToken == driveToken }
            .takeIf { it >= 0 } ?: 0

        // Image mode carries the carousel built above: every image in allFiles with a drive token,
        // or just the current image when there are none, opened at the index whose drive token
        // matches; for example, files [doc, imgA, imgB] opened from imgB give [imgA, imgB] and
        // index 1.
        val intent = Intent(context, FileShareWebActivity::class.java).apply {
            putExtra("extra_is_image_mode", true)
            pageToken?.let { putExtra("extra_page_token", it) }
            // 传递所有图片信息
            putStringArrayListExtra(
                "extra_image_tokens",
                ArrayList(imageFiles.mapNotNull { it.driveToken })
            )
            // Each image-info list comes from the same imageFiles in the same order, so entries at
            // the same index describe the same image.
            putStringArrayListExtra(
                "extra_image_names",
                ArrayList(imageFiles.map { it.name })
            )
            putStringArrayListExtra(
                "extra_image_paths",
                ArrayList(imageFiles.map { it.path })
            )
            // Every entry in imageFiles has a non-null drive token, so this list matches the
            // tokens list; missing drive versions become empty strings to keep the lists the same
            // length.
            putStringArrayListExtra(
                "extra_image_drive_tokens",
                ArrayList(imageFiles.map { it.driveToken ?: "" })
            )
            putStringArrayListExtra(
                "extra_image_drive_versions",
                ArrayList(imageFiles.map { it.driveVersion ?: "" })
            )
            putExtra("extra_initial_index", initialIndex)
            // Starting an activity from a non-Activity context, such as the application context,
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        context.startActivity(intent)
        // The image carousel path ends here and never falls through to the WebView preview.
        return
    }

    // 其他文件：通过 WebView 预览
    if (fileUrl == null) {
        // Non-image files, and images without a drive token, need a URL; without one nothing
        // opens.
        return
    }

    val appContext = context.applicationContext
    // The session cookie is set for the URL before the preview activity starts, so the WebView
    // load can carry it.
    WebViewCookieUtil.ensureSessionCookie(appContext, fileUrl)
    // use_pool_preload is added only when the pool already holds an entry keyed by this exact URL
    // string.
    val hasPreCreatedWebView = FilePreviewWebViewPool.pool.containsKey(fileUrl)
    val intent = Intent(context, FileShareWebActivity::class.java).apply {
        pageToken?.let { putExtra("extra_page_token", it) }
        filePath?.let { putExtra("extra_file_path", it) }
        driveToken?.let { putExtra("extra_drive_token", it) }
        driveVersion?.let { putExtra("extra_drive_version", it) }
        fileName?.let { putExtra("extra_file_name", it) }
        putExtra("url", fileUrl)
        if (hasPreCreatedWebView) {
            putExtra("use_pool_preload", true)
        }

        if (context !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    context.startActivity(intent)
}

/**
 * Sets the same session cookie as openFileInWebView and then asks the pool to preload the URL; a
 * null URL does nothing.
 */
fun preloadFilePreview(context: Context, fileUrl: String?) {
    if (fileUrl == null) {
        return
    }
    val appContext = context.applicationContext
    WebViewCookieUtil.ensureSessionCookie(appContext, fileUrl)
    FilePreviewWebViewPool.preload(
        context,
        PreloadConfig.simple(fileUrl)
    )
}
/**
 * 计算相邻 item 之间的间距
 */
fun spacingBetween(previous: UiContent, current: UiContent): Dp {
    // Two consecutive Task items sit flush with 0dp between them; every other pair of items gets
    // 8dp.
    return if (previous is UiContent.Task && current is UiContent.Task) {
        0.dp
    } else 8.dp
}
