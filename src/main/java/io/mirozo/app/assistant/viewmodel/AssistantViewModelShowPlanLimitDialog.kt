package io.mirozo.app.assistant.viewmodel

/**
 * ViewModel - Show plan limit dialog
 */
internal suspend fun AssistantViewModel.showPlanLimitDialog() {
    // Suspends until the channel accepts the event.
    _onboardingEvent.send(OnboardingEvent.ShowPlanLimitDialog)
}
