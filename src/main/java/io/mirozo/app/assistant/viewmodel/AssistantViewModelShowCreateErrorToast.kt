package io.mirozo.app.assistant.viewmodel

/**
 * ViewModel - Show create error toast
 */
internal suspend fun AssistantViewModel.showCreateErrorToast(error: Throwable) {
    // Produces the same toast as showRetryErrorToast via sendErrorToast.
    sendErrorToast(error)
}
