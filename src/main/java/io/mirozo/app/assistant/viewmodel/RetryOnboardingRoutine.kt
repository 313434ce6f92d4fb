/*
 * Retries claw creation after a failed onboarding and picks the next assistant page from the
 * result. retryOnboarding does not change the page directly in most branches. It stores one of the
 * page-switching helpers in pendingPageTransition and then raises _loadingDataReady. Each helper
 * rewrites only pageState through host._uiState.update. The error variants also launch a toast or
 * dialog coroutine in viewModelScope. When createClaw fails with an unrecognised error,
 * checkOnboardingStatus decides between the main page and onboarding.
 */
package io.mirozo.app.assistant.viewmodel

import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.GatewayError
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.ClawCreationResult
import io.mirozo.app.assistant.data.ClawInfo
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingStep
import io.mirozo.app.assistant.viewmodel.StartOnboardingCreateErrorRoutine.startOnboardingCreateError
import io.mirozo.app.assistant.viewmodel.StartOnboardingErrorToastRoutine.startOnboardingErrorToast
import io.mirozo.app.assistant.viewmodel.StartOnboardingPlanLimitRoutine.startOnboardingPlanLimit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Retry onboarding 流程。
 *
 * 供 [AssistantViewModel.retryOnboarding] 内部调用。
 */
object RetryOnboardingRoutine {

    private const val TAG = "AssistantViewModel"

    /** 切换 uiState 到 Onboarding 态。 */
    fun resetToOnboarding(host: AssistantViewModel) {
        host._uiState.update {
            it.copy(
                pageState = AssistantPageState.Onboarding,
            )
        }
    }

    /** 切换 uiState 到 Main 态（携带 ClawInfo）。 */
    fun showMainPage(host: AssistantViewModel, info: ClawInfo) {
        // Copies ClawInfo fields by position into Main, with null as the fourth argument, so
        // argument order must match Main's constructor.
        host._uiState.update {
            it.copy(
                pageState = AssistantPageState.Main(
                    info.clawToken,
                    info.accessToken,
                    info.title,
                    null,
                    info.createdAt,
                ),
            )
        }
    }

    /** 重置到 Onboarding 态，同时发送错误提示。 */
    fun resetToOnboardingWithError(host: AssistantViewModel, error: Throwable) {
        host._uiState.update {
            it.copy(
                pageState = AssistantPageState.Onboarding,
            )
        }
        // The state update has already run synchronously, so the toast coroutine starts with the
        // page already set to Onboarding.
        host.viewModelScope.launch { host.startOnboardingCreateError(error) }
    }

    /** 重置到 Onboarding 态，同时发送错误提示（列表也失败时）。 */
    fun resetToOnboardingWithErrorToast(host: AssistantViewModel, error: Throwable) {
        host._uiState.update {
            it.copy(
                pageState = AssistantPageState.Onboarding,
            )
        }
        host.viewModelScope.launch { host.startOnboardingErrorToast(error) }
    }

    /** 切换 uiState 到 MessengerBinding 态。 */
    fun showMessengerBinding(host: AssistantViewModel, result: ClawCreationResult) {
        // The title is fixed, and createdAt is the current time in seconds, truncated by integer
        // division (for example 12,345 ms becomes 12).
        host._uiState.update {
            it.copy(
                pageState = AssistantPageState.MessengerBinding(
                    clawToken = result.clawToken,
                    accessToken = result.accessToken,
                    clawTitle = "MiroZo AI Assistant",
                    defaultChatToken = result.defaultChatToken,
                    createdAt = System.currentTimeMillis() / 1000,
                ),
            )
        }
    }

    /**
     * Retry onboarding。
     *
     * 流程：
     *   1. 重新调用 createClaw。
     *   2. 成功 → 设 pendingPageTransition 跳转 MessengerBinding，并设 _loadingDataReady = true。
     *   3. 仍遇到 100008003 → 设 _onboardingServerBusy = true（停留在 busy 页面）。
     *   4. 遇到 100008005 → 回到 Onboarding 并发送 ShowPlanLimitDialog。
     *   5. 遇到其他错误 → 查询已有 Claw 兜底，再设 pendingPageTransition。
     */
    suspend fun AssistantViewModel.retryOnboarding() {
        // Gets a Result, so every failure is handled in onFailure below rather than thrown.
        gatewayRepository.createClaw("MiroZo")
            .onSuccess { clawResult ->
                Logger2.info(TAG, "retryOnboarding: createClaw success", null)
                // The lambda captures clawResult and runs only when pendingPageTransition is
                // invoked. It is assigned before the flag so it is already in place when
                // _loadingDataReady changes.
                pendingPageTransition = { showMessengerBinding(this, clawResult) }
                _loadingDataReady.value = true  // 触发页面转场
            }
            .onFailure { error ->
                when {
                    // This branch sets neither pendingPageTransition nor _loadingDataReady, so the
                    // page is left as it is and only _onboardingServerBusy changes.
                    error is GatewayError && error.errorCode == 100008003 -> {
                        // 仍然 busy：用户停留在 busy 页面
                        Logger2.warn(TAG, "retryOnboarding: still server busy (100008003)", null)
                        AppLogEventSink.onEvent("axon_mobile_assistant_onboarding_error", mapOf(
                            "error_code" to 100008003,
                            "error_type" to "server_busy",
                            "step" to OnboardingStep.CREATE_CLAW.value,
                        ))
                        _onboardingServerBusy.value = true
                    }
                    error is GatewayError && error.errorCode == 100008005 -> {
                        // plan limit：回到 Onboarding 并弹出 PlanLimit 对话框
                        Logger2.warn(TAG, "retryOnboarding: plan not supported (100008005)", null)
                        AppLogEventSink.onEvent("axon_mobile_assistant_onboarding_error", mapOf(
                            "error_code" to 100008005,
                            "error_type" to "credit_limit",
                            "step" to OnboardingStep.CREATE_CLAW.value,
                        ))
                        // Going back to Onboarding is deferred like the other transitions, while
                        // the dialog event below is launched right away.
                        pendingPageTransition = { resetToOnboarding(this) }
                        _loadingDataReady.value = true  // 触发页面转场
                        // The event is sent in its own coroutine so retryOnboarding returns
                        // without waiting for _onboardingEvent to accept it.
                        viewModelScope.launch { startOnboardingPlanLimit() }
                    }
                    else -> {
                        // 其他错误：查询已有 Claw 兜底，再设 pendingPageTransition
                        Logger2.warn(TAG, "retryOnboarding: createClaw failed: ${error.message}, checking existing claws", null)
                        // This branch suspends retryOnboarding again until the lookup finishes, so
                        // the transition is decided only after both calls.
                        gatewayRepository.checkOnboardingStatus()
                            .onSuccess { clawInfo ->
                                if (clawInfo != null) {
                                    Logger2.info(TAG, "retryOnboarding: found existing claw, go to Main", null)
                                    pendingPageTransition = { showMainPage(this, clawInfo) }
                                } else {
                                    // 无可用 Claw -> 回到 Onboarding 并提示错误
                                    Logger2.error(TAG, "retryOnboarding: no claw found, back to Onboarding", null)
                                    // The original createClaw error is shown, not anything from
                                    // the lookup, because the lookup itself succeeded.
                                    pendingPageTransition = { resetToOnboardingWithError(this, error) }
                                }
                                _loadingDataReady.value = true  // 触发页面转场
                            }
                            .onFailure { listError ->
                                // 查询也失败 -> 回到 Onboarding 并提示错误
                                Logger2.error(TAG, "retryOnboarding: listClaws also failed: ${listError.message}", listError)
                                // The createClaw error is still the one shown. listError is only
                                // logged, so the user sees the first failure.
                                pendingPageTransition = { resetToOnboardingWithErrorToast(this, error) }
                                _loadingDataReady.value = true  // 触发页面转场
                            }
                    }
                }
            }
    }
}
