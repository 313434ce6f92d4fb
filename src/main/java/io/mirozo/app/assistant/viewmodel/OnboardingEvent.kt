/*
 * A closed set of one-off onboarding events: a plan-limit dialog, a toast by string resource id,
 * or a tracker report of an error type at a step.
 */
package io.mirozo.app.assistant.viewmodel

import androidx.annotation.StringRes
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker

sealed class OnboardingEvent {
    object ShowPlanLimitDialog : OnboardingEvent()

    data class ShowToast(@StringRes val resId: Int) : OnboardingEvent()

    /** Reports an onboarding failure at a step. */
    data class ShowTracker(
        val errorType: AssistantOnboardingTracker.OnboardingErrorType,
        val step: AssistantOnboardingTracker.OnboardingStep,
    ) : OnboardingEvent()
}
