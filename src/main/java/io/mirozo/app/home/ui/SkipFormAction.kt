/*
 * Skips a form via the view model with its current values, and failures become a toast.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import io.mirozo.app.home.R

suspend fun skipFormAction(
    chatViewModel: ChatViewModel,
    formId: String,
    values: Map<String, Any>,
    context: Context,
) {
    try {
        chatViewModel.skipForm(formId, values)
    } catch (e: Exception) {
        // Falls back to the retry-later text when the message is null.
        val errorMessage = e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        showToast(context, errorMessage)
    }
}
