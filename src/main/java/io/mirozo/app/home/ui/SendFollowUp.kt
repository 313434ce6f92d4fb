/*
 * Forwards a chosen suggestion's text, id and type to the view model, showing a toast if sending
 * throws.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import io.mirozo.app.home.R

suspend fun sendFollowUp(
    chatViewModel: ChatViewModel,
    text: String,
    suggestionId: String,
    suggestionType: String,
    context: Context,
) {
    try {
        chatViewModel.sendFollowUp(text, suggestionId, suggestionType)
    } catch (e: Exception) {
        // An exception with no message yields the retry-later resource string.
        val errorMessage = e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        showToast(context, errorMessage)
    }
}
