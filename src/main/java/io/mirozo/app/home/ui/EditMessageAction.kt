/*
 * Calls the view model's edit and turns any thrown exception into a toast.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import io.mirozo.app.home.R

suspend fun editMessageAction(
    chatViewModel: ChatViewModel,
    messageId: String,
    text: String,
    context: Context,
) {
    try {
        chatViewModel.editMessage(messageId, text)
    } catch (e: Exception) {
        // Null exception messages fall back to the generic retry-later string resource.
        val errorMessage = e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        showToast(context, errorMessage)
    }
}
