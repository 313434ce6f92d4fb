/*
 * Renders the chat message list inside a CompositionLocalProvider. The provider hands descendants
 * the reaction operations, the current edit state and edit callbacks, selection state and
 * callbacks, the read-only flag, and whether to hide the regenerate and share buttons. Each State
 * parameter is read through a delegate in this function. A change to any of them recomposes this
 * function and updates both the locals and the arguments to ChatMessagesList. Submitting an edit
 * and resending run as coroutines in the passed scope. Cancelling an edit, updating edit text,
 * toggling selection and entering selection mode call the view model directly.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.data.UiMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Internal composable containing the message list.
 * Provides the reaction, edit and selection locals and renders the list.
 */
@Composable
internal fun MessageListContent(
    messageReactionOperations: MessageReactionOperations,
    coroutineScope: CoroutineScope,
    chatViewModel: ChatViewModel,
    context: Context,
    isReadOnly: Boolean,
    taskToken: String,
    editingMessageIdState: State<String?>,
    editingMessageTextState: State<String>,
    isRegeneratingState: State<Boolean>,
    isSelectionModeState: State<Boolean>,
    selectedMessageIdsState: State<Set<String>>,
    isKeyboardVisible: Boolean,
    keyboardHeight: Float,
    onVersionCardClick: () -> Unit,
    defaultBottomPadding: Float,
    formOperations: FormOperations,
    toolConfirmationOperations: ToolConfirmationOperations,
    followUpOperations: FollowUpOperations,
    onScrollStart: () -> Unit,
    onTapBackground: () -> Unit,
    targetMessageId: String?,
    messagesState: State<List<UiMessage>>,
    pageTitleState: State<String>,
    allFilesState: State<List<UiFileAttachment>>,
    pageSubTypeState: State<Int?>,
    isInitialLoadingState: State<Boolean>,
    recordNotFoundState: State<Boolean>,
    permissionDeniedState: State<ChatViewModel.PermissionDenied?>,
    hasMoreMessagesState: State<Boolean>,
    isLoadingMoreState: State<Boolean>,
) {
    // States are read where they are used, not at the call site
    val editingMessageId by editingMessageIdState
    val editingMessageText by editingMessageTextState
    val isRegenerating by isRegeneratingState
    val isSelectionMode by isSelectionModeState
    val selectedMessageIds by selectedMessageIdsState
    val messages by messagesState
    val pageTitle by pageTitleState
    val allFiles by allFilesState
    val pageSubType by pageSubTypeState
    val isInitialLoading by isInitialLoadingState
    val recordNotFound by recordNotFoundState
    val permissionDenied by permissionDeniedState
    val hasMoreMessages by hasMoreMessagesState
    val isLoadingMore by isLoadingMoreState

    // Each callback is wrapped in remember, keyed on the objects it captures. A recomposition with
    // the same keys provides the same lambda instance, and a changed scope, view model, context or
    // token builds a new one. MessageEditState is built fresh on every composition from the
    // current editing id and text.
    CompositionLocalProvider(
        LocalMessageReactionOperations provides messageReactionOperations,
        LocalMessageEditState provides MessageEditState(editingMessageId, editingMessageText),
        LocalOnSubmitEdit provides remember(coroutineScope, chatViewModel, context) {
            { msgId: String, text: String ->
                coroutineScope.launch {
                    // The catch turns an edit failure into a toast instead of letting the
                    // exception escape the launched coroutine.
                    try {
                        chatViewModel.editMessage(msgId, text)
                    } catch (e: Exception) {
                        // A null exception message falls back to the edit-specific string. Resend
                        // falls back to the generic retry-later string instead.
                        val errorMsg = e.message ?: context.getString(R.string.Axon_MinoError_ErrorEditingMessage_Toast)
                        showToast(context, errorMsg)
                    }
                }
            }
        },
        LocalOnCancelEdit provides remember(chatViewModel) {
            { chatViewModel.clearEditingMessage() }
        },
        LocalOnUpdateEditText provides remember(chatViewModel) {
            { text: String -> chatViewModel.updateEditingMessageText(text) }
        },
        LocalIsRegenerating provides isRegenerating,
        LocalIsSelectionMode provides isSelectionMode,
        LocalIsReadOnly provides isReadOnly,
        LocalSelectedMessageIds provides selectedMessageIds,
        LocalOnMessageSelectionToggle provides remember(chatViewModel) {
            { messageId: String -> chatViewModel.toggleMessageSelection(messageId) }
        },
        LocalOnEnterSelectionMode provides remember(taskToken, chatViewModel) {
            { messageId: String ->
                val clickType = HomeBusinessMonitor.ChatPageClickType.SHARE_MESSAGE
                // The share click is logged with its click type and the task token, and the
                // message id is added before the event is sent. Logging happens before selection
                // mode is entered.
                val params = mutableMapOf("click" to clickType.value, "task_token" to taskToken)
                params["message_id"] = messageId
                AppLogEventSink.onEvent("axon_mobile_chat_page_click", params)
                chatViewModel.enterSelectionMode(messageId)
            }
        },
        LocalOnResendMessage provides remember(coroutineScope, chatViewModel, context) {
            { messageId: String ->
                coroutineScope.launch {
                    // Resend runs in the passed scope, so it keeps going after this callback
                    // returns and is cancelled along with that scope. Any exception it throws is
                    // shown as a toast.
                    try {
                        chatViewModel.resendMessage(messageId)
                    } catch (e: Exception) {
                        showToast(context, e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast))
                    }
                }
            }
        },
        LocalHideRegenerateButton provides chatViewModel.isAnyclawChat,
        LocalHideShareButton provides chatViewModel.isAnyclawChat,
    ) {
    // ChatMessagesList receives the plain values read above as arguments. Reaction, edit and
    // selection data, the read-only flag and button hiding reach it and its children only through
    // the locals. Both the regenerate and share buttons are hidden exactly when isAnyclawChat is
    // true.
    ChatMessagesList(
        chatViewModel = chatViewModel,
        isKeyboardVisible = isKeyboardVisible,
        keyboardHeight = keyboardHeight,
        onVersionCardClick = onVersionCardClick,
        defaultBottomPadding = defaultBottomPadding,
        formOperations = formOperations,
        toolConfirmationOperations = toolConfirmationOperations,
        followUpOperations = followUpOperations,
        onScrollStart = onScrollStart,
        onTapBackground = onTapBackground,
        targetMessageId = targetMessageId,
        messages = messages,
        pageTitle = pageTitle,
        allFiles = allFiles,
        pageSubType = pageSubType,
        isInitialLoading = isInitialLoading,
        recordNotFound = recordNotFound,
        permissionDenied = permissionDenied,
        hasMoreMessages = hasMoreMessages,
        isLoadingMore = isLoadingMore,
    )
    } // CompositionLocalProvider
}
