/*
 * Decides, after the gateway lookup, whether the assistant opens on onboarding or on the main
 * page. checkOnboardingStatus does not switch pages itself: it stores the chosen transition in
 * pendingPageTransition and then sets _loadingDataReady, so the page changes only when that stored
 * transition is run. Entering the main page also starts profile, schedule-listener and chat
 * loading. A failed lookup falls back to a blank main page and queues an error toast.
 */
package io.mirozo.app.assistant.viewmodel

import androidx.lifecycle.viewModelScope
import io.mirozo.app.applogapi.MiroZoAppLog
import io.mirozo.app.assistant.R
import io.mirozo.app.assistant.data.AssistantPageState
import io.mirozo.app.assistant.data.ClawInfo
import io.mirozo.app.assistant.data.ToastEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * ViewModel - Check onboarding status by trying to fetch claw info
 */
internal fun AssistantViewModel.checkOnboardingStatus() {
    viewModelScope.launch {
        gatewayRepository.checkOnboardingStatus().fold(
            onSuccess = { clawInfo ->
                if (clawInfo == null) {
                    Logger2.info("AssistantViewModel", "checkOnboardingStatus: no claw found, need onboarding")
                    // A successful result with null claw info means no claw exists yet. The
                    // transition is only stored here and is not run.
                    pendingPageTransition = { enterOnboardingPage() }
                } else {
                    Logger2.info("AssistantViewModel", "checkOnboardingStatus: found claw (token=${clawInfo.clawToken}), skip onboarding")
                    pendingPageTransition = { enterMainPage(clawInfo) }
                }
                _loadingDataReady.value = true
            },
            onFailure = { error ->
                Logger2.error("AssistantViewModel", "checkOnboardingStatus failed: ${error.message}", error)
                // On failure, show an error and fall back to an empty main page
                pendingPageTransition = { showErrorAndResetMain() }
                _loadingDataReady.value = true
            }
        )
    }
}

/**
 * ViewModel - Enter main page state with claw info
 */
private fun AssistantViewModel.enterMainPage(clawInfo: ClawInfo) {
    _uiState.update { current ->
        current.copy(
            pageState = AssistantPageState.Main(
                clawInfo.clawToken,
                clawInfo.accessToken,
                clawInfo.title,
                null,
                clawInfo.createdAt
            )
        )
    }
    MiroZoAppLog.onEvent("axon_mobile_assistant_home_view", mapOf("claw_token" to clawInfo.clawToken))
    MiroZoAppLog.onEvent("axon_mobile_assistant_profile_view", mapOf("claw_token" to clawInfo.clawToken))
    // These loads start only once a claw is known. The onboarding and error paths start none of
    // them.
    loadProfileData()
    scheduleEditor.registerScheduleListener()
    loadChats(clawToken = clawInfo.clawToken)
}

/**
 * ViewModel - Enter onboarding page state
 */
private fun AssistantViewModel.enterOnboardingPage() {
    _uiState.update { current ->
        current.copy(pageState = AssistantPageState.Onboarding)
    }
}

/**
 * ViewModel - Show error and reset to main page with empty values
 */
private fun AssistantViewModel.showErrorAndResetMain() {
    // Blank strings and a zero creation time fill the Main state, and no profile or chat loading
    // follows.
    _uiState.update { current ->
        current.copy(
            pageState = AssistantPageState.Main("", "", "", null, 0L)
        )
    }
    // The toast is sent from a new coroutine because this function is not suspending.
    viewModelScope.launch {
        _toastEvent.send(ToastEvent.Resource(R.string.Axon_Common_UnknownErrorRetry_Toast))
    }
}
