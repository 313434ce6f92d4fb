/*
 * Calls the chat view model to regenerate a message. If the call throws, it shows the exception's
 * message as a toast, or a retry-later string when that message is null.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import io.mirozo.app.home.R

internal suspend fun regenerateMessageAction(
    chatViewModel: ChatViewModel,
    messageId: String,
    context: Context,
) {
    try {
        chatViewModel.regenerateMessage(messageId)
    } catch (e: Exception) {
        showToast(context, e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast))
    }
}
