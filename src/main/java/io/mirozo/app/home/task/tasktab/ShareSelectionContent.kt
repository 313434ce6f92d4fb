/*
 * Shows a share bar for the messages picked in selection mode and turns its two actions into work:
 * sharing opens a long-image share screen with the picked messages, and closing asks the view
 * model to leave selection mode. The message list and the selected-id set come in as Compose
 * State. invoke reads the count during composition. The share handler reads both states only when
 * tapped, so it sees the selection as it is at that moment.
 */
package io.mirozo.app.home.task.tasktab

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.ui.data.UiMessage
import io.mirozo.app.home.ui.hasDisplayableContent
import io.mirozo.app.home.ui.share.SelectionShareBar
import io.mirozo.app.home.ui.share.ShareLongImageActivity

/**
 * 分享选择内容
 */
class ShareSelectionContent(
    private val messages: State<List<UiMessage>>,
    private val selectedMessageIds: State<Set<String>>,
    private val context: Context,
    private val pageToken: String,
    private val chatViewModel: ChatViewModel?,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading .value here subscribes this composition to selectedMessageIds, so the bar's
        // count is redrawn whenever ids are added or removed.
        val selectedCount = selectedMessageIds.value.size
        SelectionShareBar(
            count = selectedCount,
            onShareLongImageClick = {
                shareSelectedMessages(
                    context,
                    pageToken,
                    messages,
                    selectedMessageIds
                )
            },
            onClose = { exitSelectionMode(chatViewModel) }
        )
    }

    companion object {
        private fun shareSelectedMessages(
            context: Context,
            pageToken: String,
            messages: State<List<UiMessage>>,
            selectedMessageIds: State<Set<String>>,
        ) {
            // A message is shared only if it has displayable content and its id is selected. The
            // order is the message list's (newest first) reversed, not the order of selection.
            val selectedMessages = messages.value
                .filter { it.hasDisplayableContent() }
                .filter { selectedMessageIds.value.contains(it.id) }
                .reversed()

            // For example, if every selected id belongs to a message without displayable content,
            // the list ends up empty and a toast is shown instead of opening the share screen.
            if (selectedMessages.isEmpty()) {
                android.support.v4.media.showToast(context, "请选择要分享的消息")
                return
            }

            ShareLongImageActivity.start(context, selectedMessages, pageToken)
        }

        /**
         * With a null view model the close action does nothing.
         */
        private fun exitSelectionMode(chatViewModel: ChatViewModel?) {
            chatViewModel?.exitSelectionMode()
        }
    }
}
