/*
 * Calls the chat view model to dislike a message, passing its current reaction. If the call
 * throws, it shows a toast with the exception's message, or a retry-later string when the message
 * is null.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import com.bytedance.axon.axon_android.MessageReactionType
import io.mirozo.app.home.R

internal suspend fun dislikeMessageAction(
    chatViewModel: ChatViewModel,
    messageId: String,
    currentReaction: MessageReactionType,
    context: Context,
) {
    try {
        chatViewModel.dislikeMessage(messageId, currentReaction)
    } catch (e: Exception) {
        showToast(context, e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast))
    }
}
