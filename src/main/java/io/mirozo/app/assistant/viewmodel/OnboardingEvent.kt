package io.mirozo.app.assistant.viewmodel

/**
 * ShowPlanLimitDialog carries no data, so a single object instance serves every emission.
 */
sealed class OnboardingEvent {
    object ShowPlanLimitDialog : OnboardingEvent()
}
