/*
 * Submits a form's values through the view model and catches any Exception, showing its message as
 * a toast.
 */
package io.mirozo.app.home.ui

import android.content.Context
import android.support.v4.media.showToast
import io.mirozo.app.home.R

suspend fun submitFormAction(
    chatViewModel: ChatViewModel,
    formId: String,
    values: Map<String, Any>,
    context: Context,
) {
    try {
        chatViewModel.submitForm(formId, values)
    } catch (e: Exception) {
        // Null messages use the retry-later string.
        val errorMessage = e.message ?: context.getString(R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
        showToast(context, errorMessage)
    }
}
