/*
 * Lays out the chat screen's message area as a full-size column that holds a weighted box around
 * ChatMessagesList and a fixed 10dp spacer under it. The caller passes State holders instead of
 * plain values, and they are read only inside this function. Changes to messages, the title or the
 * loading and error flags therefore recompose here rather than in the caller. Dp inputs are
 * converted to bare floats before they reach the list.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp

import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.data.UiMessage

/**
 * 消息列表区域 — ChatScreen 中的 Column 内容。
 *
 * 包含: 占满剩余高度的 MessageList + 底部 Spacer。
 */
@Composable
internal fun chatScreenMessageListContent(
    chatViewModel: ChatViewModel,
    isKeyboardVisible: Boolean,
    keyboardHeight: androidx.compose.ui.unit.Dp,
    onVersionCardClick: () -> Unit,
    defaultBottomPadding: androidx.compose.ui.unit.Dp,
    formOperations: FormOperations,
    toolConfirmationOperations: ToolConfirmationOperations,
    followUpOperations: FollowUpOperations,
    onScrollStart: () -> Unit,
    onTapBackground: () -> Unit,
    targetMessageId: String?,
    // 预计算的 State 引用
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
    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        // The weight(1f) modifier, from ColumnScope, gives this box whatever height is left once
        // the 10dp spacer has been measured. The list therefore shrinks to fit, and the spacer
        // stays visible at the bottom.
        Box(
            modifier = androidx.compose.ui.Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = androidx.compose.ui.Alignment.TopStart,
        ) {
            // Each value is read through its delegate at this point, so its snapshot read is
            // recorded in this function's composition and not in the caller's. Every change to a
            // State re-runs this body and passes the new value on.
            val messages by messagesState
            val pageTitle by pageTitleState
            val allFiles by allFilesState
            val pageSubType by pageSubTypeState
            val isInitialLoading by isInitialLoadingState
            val recordNotFound by recordNotFoundState
            val permissionDenied by permissionDeniedState
            val hasMoreMessages by hasMoreMessagesState
            val isLoadingMore by isLoadingMoreState

            // keyboardHeight and defaultBottomPadding are sent as .value, the raw dp number as a
            // Float. For example, 300.dp arrives as 300f, so ChatMessagesList must treat these
            // values as dp and not as pixels.
            ChatMessagesList(
                chatViewModel = chatViewModel,
                messages = messages,
                pageTitle = pageTitle,
                allFiles = allFiles,
                pageSubType = pageSubType,
                isKeyboardVisible = isKeyboardVisible,
                keyboardHeight = keyboardHeight.value,
                onVersionCardClick = onVersionCardClick,
                defaultBottomPadding = defaultBottomPadding.value,
                isInitialLoading = isInitialLoading,
                recordNotFound = recordNotFound,
                permissionDenied = permissionDenied,
                formOperations = formOperations,
                toolConfirmationOperations = toolConfirmationOperations,
                followUpOperations = followUpOperations,
                onScrollStart = onScrollStart,
                onTapBackground = onTapBackground,
                targetMessageId = targetMessageId,
                hasMoreMessages = hasMoreMessages,
                isLoadingMore = isLoadingMore,
            )
        }
        // This gap has a fixed height and no weight. It keeps exactly 10dp below the message list
        // however much space the box above takes.
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(10.dp))
    }
}
