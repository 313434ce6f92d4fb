/*
 * Sends the given creation error to sendErrorToast and does nothing else.
 */
package io.mirozo.app.assistant.viewmodel

/**
 * 为创建失败的错误发送错误提示。
 *
 * [startOnboardingCreateError] 与 [startOnboardingErrorToast] 逻辑相同。
 */
object StartOnboardingCreateErrorRoutine {

    suspend fun AssistantViewModel.startOnboardingCreateError(createError: Throwable) {
        sendErrorToast(createError)
    }
}
