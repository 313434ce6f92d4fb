/*
 * Renders the page's bottom input bar by wrapping BaseInputRecordingOverlay with chat state from
 * ChatViewModel and with file and memo state supplied by the caller. Message lists and loading
 * flags are collected as Compose state and turned into the input-enabled and running flags, while
 * the IME inset is reported upward through onKeyboardStateChange. Keyboard and voice sends both go
 * through one remembered onSendMessage lambda that launches sendMessageAndNotify on the
 * composition scope, with analytics recorded first. Private helpers below log events to Logger2
 * and AppLogEventSink and wrap the suspend calls so their exceptions end in a toast or a log line
 * instead of propagating.
 */
package io.mirozo.app.home.page

import android.content.Context
import android.support.v4.media.showToastRes
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bytedance.axon.axon_android.MessageSendStatus
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.business.shared.conversation.ConversationCompositionLocals
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.business.shared.recording.RecordingButtonConfig
import com.bytedance.axon.axon_android.UploadedFileInfo
import io.mirozo.app.business.shared.recording.RecordingUIConfig
import io.mirozo.app.business.shared.recording.rememberInputTextController
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R
import io.mirozo.app.home.components.recording.BaseInputRecordingOverlay
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.PageClickType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.SendType
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.recent.rememberHomeKeyboardOffsetBase
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.universedesign.R as UiR
import kotlinx.coroutines.launch
import app.locals.AgeGateLocals
import logging.Logger2

/**
 * 底部布局编排器负责组合聊天输入/录音相关组件，维护控制器实例，并编排逻辑。
 */
@Composable
internal fun BottomLayoutOverlay(
    conversationViewModel: ConversationViewModel,
    rustViewModel: RustViewModel,
    chatViewModel: ChatViewModel?,
    // 事件埋点增强（由外层透传）
    pageToken: String? = null,
    pageIsNew: Boolean = false,
    /**
     * 键盘状态变化回调
     * 当键盘弹起或收起时触发
     * 
     * 参数：
     * - isKeyboardOpen: Boolean - true 表示键盘已弹起，false 表示键盘已收起
     * - keyboardHeight: Dp - 键盘高度（dp）
     */
    onKeyboardStateChange: ((Boolean, Dp) -> Unit)? = null,
    chatOpen: Boolean = false,
    onLeftIconClick: (() -> Unit)? = null,
    onTakePhotoClick: (() -> Unit)? = null,
    onUploadImageClick: (() -> Unit)? = null,
    onUploadFileClick: (() -> Unit)? = null,
    // 文件上传状态
    uploadState: PageViewModel.PageUploadState? = null,
    // 文件上传回调
    onRemoveFile: ((String, Boolean) -> Unit)? = null,
    onCancelUpload: ((String) -> Unit)? = null,
    onRetryUpload: ((String) -> Unit)? = null,
    // 获取已上传文件信息
    getUploadedFileInfos: (() -> List<UploadedFileInfo>)? = null,
    // 消息发送成功回调
    onSendSuccess: (() -> Unit)? = null,
    // 备忘录选择相关
    selectedMemos: List<Note> = emptyList(),
    onMemoSelected: ((Note) -> Unit)? = null,
    onMemoRemove: ((Note) -> Unit)? = null,
    isAnyclawChat: Boolean = false,
) {
    // The context is captured so sendMessageAndNotify can show its failure toast after the
    // coroutine resumes.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val keyboardOffsetBase = rememberHomeKeyboardOffsetBase()
    val inputController = rememberInputTextController()
    // Without a ChatViewModel a remembered constant false state is used, so loading never locks
    // the input in that case.
    val isMessageLoading =
        chatViewModel?.isLoading?.collectAsState() ?: remember { mutableStateOf(false) }
    // The same fallback applies to messages: an empty list, which makes both derived flags below
    // false.
    val messagesState =
        chatViewModel?.messages?.collectAsStateWithLifecycle() ?: remember {
            mutableStateOf(
                emptyList<UiMessage>(),
            )
        }
    val messages = messagesState.value

    // Recomputed only when the messages list instance changes; it checks the status of the list's
    // first element case-insensitively, so "Running" also matches, and an empty list gives false
    // because the nullable equals extension returns false for a null receiver compared with a
    // non-null string.
    val isLastMessageRunning =
        remember(messages) {
            (messages.firstOrNull() ?: messages.lastOrNull())?.status.equals("running", ignoreCase = true)
        }
    val hasPendingMessage =
        remember(messages) {
            // A message still sending, or one that failed, keeps the input disabled outside
            // anyclaw chats until its status changes.
            messages.any {
                it.sendStatus == MessageSendStatus.Sending || it.sendStatus == MessageSendStatus.Failed
            }
        }
    // Read only for the anyclaw running check further down.
    val currentInputText by inputController.text.collectAsState()

    // The stop action launches on the composition scope so the suspend stopMessage call does not
    // run inside the click handler; the scope is cancelled when this composable leaves
    // composition.
    val stopMessage: () -> Unit =
        remember(pageToken, scope, chatViewModel) {
            {
                scope.launch { stopMessageSafely(chatViewModel) }
            }
        }

    // 计算键盘高度和状态
    val keyboardHeight = with(density) { WindowInsets.ime.getBottom(this).toDp() }
    // The IME inset arrives in pixels and is converted to dp; for example, 840 px at density 2.625
    // gives 320 dp, and any non-zero height counts as visible.
    val isKeyboardVisible = keyboardHeight > 0.dp

    // 当键盘状态变化时，通知外部
    LaunchedEffect(isKeyboardVisible, keyboardHeight) {
        onKeyboardStateChange?.invoke(isKeyboardVisible, keyboardHeight)
    }

    // 发送消息的统一入口：附带已上传文件与已选备忘录，成功后回调 onSendSuccess
    val onSendMessage: (String) -> Unit =
        remember(
            isAnyclawChat,
            pageToken,
            scope,
            isMessageLoading,
            getUploadedFileInfos,
            selectedMemos,
            chatViewModel,
            onSendSuccess,
            context,
        ) {
            { text: String ->
                scope.launch {
                    // The lambda is rebuilt whenever a keyed value changes, so each send reads the
                    // current memo selection and file provider rather than those of an earlier
                    // composition.
                    sendMessageAndNotify(
                        getUploadedFileInfos,
                        text,
                        selectedMemos,
                        chatViewModel,
                        onSendSuccess,
                        context,
                    )
                }
            }
        }
    // Descendants read the conversation view model and the Rust view model through these locals
    // rather than through parameters; the Rust view model is exposed under the age-gate local.
    androidx.compose.runtime.CompositionLocalProvider(
        ConversationCompositionLocals.LocalConversation provides conversationViewModel,
        AgeGateLocals.ageGateLocal provides rustViewModel,
    ) {
        BaseInputRecordingOverlay(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            leadingContent =
                onLeftIconClick?.let {
                    // leadingContent stays null when onLeftIconClick is null, so no left button is
                    // passed.
                    @Composable {
                        // The chatOpen flag swaps both the icon and the accessibility description
                        // between the collapse and open forms.
                        GradientIconButton(
                            icon = painterResource(
                                if (chatOpen) R.drawable.mino_icon_downlarge_outlined else R.drawable.mino_icon_larkmessge_outlined,
                            ),
                            contentDescription = if (chatOpen) "Collapse chat" else "Open chat",
                            iconSize = 20.dp,
                            height = 48.dp,
                            tint = colorResource(UiR.color.neutral_n600),
                            onClick = onLeftIconClick,
                        )
                    }
                },
            placeholder =
                stringResource(R.string.Axon_Mobile_Pages_Text_Placeholder),
            voicePlaceholder =
                stringResource(R.string.Axon_Mobile_Pages_TextOrSpeak_Placeholder),
            enableInput = isAnyclawChat || (!isMessageLoading.value && !hasPendingMessage),
            inputController = inputController,
            onSend = remember(pageToken, pageIsNew, onSendMessage) {
                { text: String ->
                    trackKeyboardSend(pageToken, pageIsNew, text)
                    // Tracking runs before the send, so the event is recorded even when sending
                    // later fails.
                    onSendMessage(text)
                }
            },
            bottomPadding = 0.dp,
            recordingUIConfig = RecordingUIConfig(
                confirmButton =
                    RecordingButtonConfig(
                        text = stringResource(R.string.Axon_Mobile_Pages_Send_Button),
                        iconRes = R.drawable.mino_icon_done_outlined,
                    ),
            ),
            enableRecording = true,
            isRunning = if (isAnyclawChat) {
                // In anyclaw chats the running state is reported only while the trimmed draft is
                // empty; a draft of only spaces still counts as empty, while typing any visible
                // character clears the flag.
                isLastMessageRunning && currentInputText.trim().isEmpty()
            } else {
                // Other chats report running purely from the first message's status.
                isLastMessageRunning
            },
            onStopMessage = stopMessage,
            onRemoveUpload = onRemoveFile?.let { remove -> { filePath: String -> remove(filePath, false) } },
            uploadState = uploadState,
            onTakePhoto = onTakePhotoClick,
            onPickPhoto = onUploadImageClick,
            onPickFile = onUploadFileClick,
            onCancelUpload = onCancelUpload,
            onRetryUpload = onRetryUpload,
            onRemoveMemo = onMemoRemove,
            selectedMemos = selectedMemos,
            onRecordingCancel = remember {
                {
                    // Cancel only logs locally and sends no analytics event, which is why this
                    // remember has no keys.
                    trackAbortClick()
                }
            },
            onVoiceConfirm = remember(pageToken, pageIsNew, onSendMessage) {
                { text: String, _: Int ->
                    trackVoiceSend(pageToken, pageIsNew, text, onSendMessage)
                }
            },
            onRecordingStart = remember(pageToken) {
                { trackInputVoiceClick(pageToken) }
            },
        )
    }
}

private fun trackAbortClick() {
    Logger2.info("BottomLayoutOverlay", "onClickAbort", null)
}
/**
 * Maps the keyboard flag to one of two click types; the page_id entry is left out entirely when
 * there is no token, and is_new is sent as "true" or "false".
 */
private fun trackPageInputIcon(pageToken: String?, pageIsNew: Boolean, isKeyboard: Boolean) {
    val clickValue = if (isKeyboard) PageClickType.KEYBOARD_INPUT_ICON else PageClickType.VOICE_INPUT_ICON
    val data = buildMap<String, String> {
        put("click", clickValue.value)
        if (pageToken != null) put("page_id", pageToken)
        put("is_new", pageIsNew.toString())
    }
    // Shares its event name with trackPageSend; the two are told apart by the click value.
    AppLogEventSink.onEvent("axon_mobile_page_click", data)
}

private fun trackKeyboardSend(pageToken: String?, pageIsNew: Boolean, text: String) {
    // The full message text goes into the info log.
    Logger2.info("BottomLayoutOverlay", "onSend: text = $text", null)
    trackPageSend(pageToken, pageIsNew, SendType.KEYBOARD)
}

private fun trackVoiceSend(
    pageToken: String?,
    pageIsNew: Boolean,
    text: String,
    onSendMessage: (String) -> Unit
) {
    // Voice confirm logs, tracks with the voice send type and then sends, so unlike
    // trackKeyboardSend this helper also performs the send.
    Logger2.info("BottomLayoutOverlay", "onClickConfirm: $text", null)
    trackPageSend(pageToken, pageIsNew, SendType.VOICE)
    onSendMessage(text)
}

/**
 * For example, a keyboard send on an existing page with token "p1" yields the SEND click value,
 * the KEYBOARD send_type value, page_id "p1" and is_new "false".
 */
private fun trackPageSend(pageToken: String?, pageIsNew: Boolean, sendType: SendType) {
    val data = buildMap<String, String> {
        put("click", PageClickType.SEND.value)
        put("send_type", sendType.value)
        if (pageToken != null) put("page_id", pageToken)
        put("is_new", pageIsNew.toString())
    }
    AppLogEventSink.onEvent("axon_mobile_page_click", data)
}

/**
 * Unlike the page events, a missing token is sent as an empty task_token rather than being left
 * out.
 */
private fun trackChatClick(pageToken: String?, type: ChatPageClickType) {
    AppLogEventSink.onEvent(
        "axon_mobile_chat_page_click",
        mapOf(
            "click" to type.value,
            "task_token" to (pageToken ?: ""),
        ),
    )
}

/**
 * The four wrappers below differ only in the ChatPageClickType they pass.
 */
private fun trackInputKeyboardClick(pageToken: String?) {
    trackChatClick(pageToken, ChatPageClickType.INPUT_KEYBOARD)
}

private fun trackInputVoiceClick(pageToken: String?) {
    trackChatClick(pageToken, ChatPageClickType.INPUT_VOICE)
}

private fun trackInputLongVoiceClick(pageToken: String?) {
    trackChatClick(pageToken, ChatPageClickType.INPUT_LONGVOICE)
}

private fun trackInputPlusClick(pageToken: String?) {
    trackChatClick(pageToken, ChatPageClickType.INPUT_PLUS)
}

private suspend fun sendMessageAndNotify(
    getUploadedFileInfos: (() -> List<UploadedFileInfo>)?,
    content: String,
    selectedMemos: List<Note>,
    chatViewModel: ChatViewModel?,
    onSendSuccess: (() -> Unit)?,
    context: Context,
) {
    try {
        // With no file provider, the message goes out with an empty file list.
        val fileInfos = getUploadedFileInfos?.invoke() ?: emptyList()
        // Trimming turns a whitespace-only draft into null text, so a send can carry only files
        // and memo tokens; memos contribute just their token strings.
        chatViewModel?.sendMessageWithContent(
            text = content.trim().ifEmpty { null },
            files = fileInfos,
            memoTokens = selectedMemos.map { it.token },
        )
    } catch (e: Exception) {
        // Any exception from reading files or sending ends here with a toast, and the return keeps
        // onSendSuccess from running.
        showToastRes(context, R.string.Axon_MinoError_SendFailedRetryLater_Toast)
        return
    }
    // 发送成功后回调
    try {
        // A throwing success callback shows the same send-failed toast, even though the message
        // was already handed to the view model.
        onSendSuccess?.invoke()
    }catch (e:Exception){
        showToastRes(context, R.string.Axon_MinoError_SendFailedRetryLater_Toast)
    }
}

private suspend fun stopMessageSafely(chatViewModel: ChatViewModel?) {
    try {
        // A null view model makes this a no-op; an exception is logged with its stack trace and
        // not rethrown, so the stop button shows no visible error.
        chatViewModel?.stopMessage()
    } catch (e: Exception) {
        Logger2.error("BottomLayoutOverlay", "Failed to stop message", e)
    }
}
