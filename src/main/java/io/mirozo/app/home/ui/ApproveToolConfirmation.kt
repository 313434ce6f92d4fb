/*
 * Approves the named tool confirmation through the view model and shows any failure as a toast.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import io.mirozo.app.home.R

/**
 * Approve a pending tool confirmation
 */
internal suspend fun approveToolConfirmation(chatViewModel: ChatViewModel, name: String, context: Context) {
    try {
        chatViewModel.sendToolConfirmationResponse(name, true)
    } catch (e: Exception) {
        // Falls back to a generic retry-later string when the exception has no message.
        val message = e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        showToast(context, message)
    }
}
