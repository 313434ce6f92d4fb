package io.mirozo.app.assistant.viewmodel

/**
 * ViewModel - Show retry error toast
 */
internal suspend fun AssistantViewModel.showRetryErrorToast(error: Throwable) {
    // Produces the same toast as showCreateErrorToast via sendErrorToast.
    sendErrorToast(error)
}
