/*
 * Asks the view model to resend one message, reporting failure by toast rather than rethrowing.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import io.mirozo.app.home.R

suspend fun resendMessageAction(
    chatViewModel: ChatViewModel,
    messageId: String,
    context: Context,
) {
    try {
        chatViewModel.resendMessage(messageId)
    } catch (e: Exception) {
        // Exceptions without a message get the shared retry-later text.
        val errorMessage = e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        showToast(context, errorMessage)
    }
}
