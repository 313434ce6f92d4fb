/*
 * Forwards its createError argument straight to sendErrorToast, exactly as
 * startOnboardingCreateError does.
 */
package io.mirozo.app.assistant.viewmodel

/**
 * 列表错误时为创建失败的错误发送错误提示。
 *
 * [startOnboardingErrorToast] 与 [startOnboardingCreateError] 逻辑相同。
 */
object StartOnboardingErrorToastRoutine {

    suspend fun AssistantViewModel.startOnboardingErrorToast(createError: Throwable) {
        sendErrorToast(createError)
    }
}
