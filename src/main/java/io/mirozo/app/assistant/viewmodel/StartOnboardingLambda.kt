/*
 * Runs the claw-creation step of onboarding and maps its outcome to a page state.
 * createOrResumeClaw calls createClaw and, on every outcome except error code 100008003, stores
 * the next page change in pendingPageTransition as a lambda and then sets _loadingDataReady. The
 * private helpers are those lambdas: each replaces pageState in _uiState, and two also launch an
 * error toast in viewModelScope.
 */
package io.mirozo.app.assistant.viewmodel

import androidx.lifecycle.viewModelScope
import com.bytedance.axon.axon_android.GatewayError
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.ClawCreationResult
import io.mirozo.app.assistant.data.ClawInfo
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingStep
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Must run in a coroutine. A plain create failure falls through to a status check, so up to two
 * gateway calls run one after the other.
 */
internal suspend fun AssistantViewModel.createOrResumeClaw() {
    gatewayRepository.createClaw("Acme").onSuccess { result ->
        Logger2.debug("AssistantViewModel", "createClaw success, show MessengerBinding", null)
        // The page change is stored here, not applied. Like every branch that raises
        // _loadingDataReady, it is set before that flag.
        pendingPageTransition = { showMessengerBinding(result) }
        _loadingDataReady.value = true
    }.onFailure { createError ->
        when {
            // This branch sets neither pendingPageTransition nor _loadingDataReady. It only logs
            // an event tagged server_busy and raises _onboardingServerBusy.
            createError is GatewayError && createError.errorCode == 100008003 -> {
                Logger2.info("AssistantViewModel", "createClaw failed: server busy (100008003)", null)
                AppLogEventSink.onEvent("axon_mobile_assistant_onboarding_error", mapOf("error_code" to 100008003, "error_type" to "server_busy", "step" to OnboardingStep.CREATE_CLAW.value))
                _onboardingServerBusy.value = true
            }
            createError is GatewayError && createError.errorCode == 100008005 -> {
                Logger2.info("AssistantViewModel", "createClaw failed: plan not supported (100008005)", null)
                AppLogEventSink.onEvent("axon_mobile_assistant_onboarding_error", mapOf("error_code" to 100008005, "error_type" to "credit_limit", "step" to OnboardingStep.CREATE_CLAW.value))
                // On the plan-limit path the page returns to Onboarding, and the dialog is
                // launched separately so this function does not wait on it.
                pendingPageTransition = { showOnboarding() }
                _loadingDataReady.value = true
                viewModelScope.launch { showPlanLimitDialog() }
            }
            else -> {
                Logger2.info("AssistantViewModel", "createClaw failed: ${createError.message}, checking existing claws", null)
                // Any other failure, including a GatewayError with a different code, checks
                // whether a claw already exists before choosing the page.
                gatewayRepository.checkOnboardingStatus().onSuccess { claw ->
                    if (claw != null) {
                        Logger2.debug("AssistantViewModel", "createClaw failed but found existing claw, go to Main", null)
                        pendingPageTransition = { showMainPage(claw) }
                    } else {
                        Logger2.warning("AssistantViewModel", "createClaw failed and no claw found, back to Onboarding", null)
                        // The toast is built from the original create error, not from the status
                        // check.
                        pendingPageTransition = { showOnboardingAfterCreateFailure(createError) }
                    }
                    _loadingDataReady.value = true
                }.onFailure { listError ->
                    Logger2.warning("AssistantViewModel", "listClaws also failed: ${listError.message}", listError)
                    // Even when the status check fails, the retry toast uses createError;
                    // listError is only logged.
                    pendingPageTransition = { showOnboardingAfterListFailure(createError) }
                    _loadingDataReady.value = true
                }
            }
        }
    }
}

/**
 * Sets Onboarding first, then shows the retry toast in its own coroutine, so the state update does
 * not wait for the toast.
 */
private fun AssistantViewModel.showOnboardingAfterListFailure(e: Throwable) {
    _uiState.update { it.copy(pageState = AssistantPageState.Onboarding) }
    viewModelScope.launch { showRetryErrorToast(e) }
}

private fun AssistantViewModel.showOnboarding() {
    _uiState.update { it.copy(pageState = AssistantPageState.Onboarding) }
}

/**
 * defaultChatToken is always null on this path, while the title and createdAt come from the
 * existing claw.
 */
private fun AssistantViewModel.showMainPage(claw: ClawInfo) {
    _uiState.update { it.copy(pageState = AssistantPageState.Main(
        clawToken = claw.clawToken, accessToken = claw.accessToken,
        clawTitle = claw.title, defaultChatToken = null, createdAt = claw.createdAt,
    )) }
}

private fun AssistantViewModel.showOnboardingAfterCreateFailure(e: Throwable) {
    _uiState.update { it.copy(pageState = AssistantPageState.Onboarding) }
    viewModelScope.launch { showCreateErrorToast(e) }
}

/**
 * Unlike showMainPage, the title is a fixed string and createdAt is the current time in whole
 * seconds; for example, 1700000000123 ms gives 1700000000.
 */
private fun AssistantViewModel.showMessengerBinding(result: ClawCreationResult) {
    _uiState.update { it.copy(
        pageState = AssistantPageState.MessengerBinding(
            clawToken = result.clawToken, accessToken = result.accessToken,
            clawTitle = "Acme AI Assistant", defaultChatToken = result.defaultChatToken,
            createdAt = System.currentTimeMillis() / 1000,
        ),
    ) }
}
