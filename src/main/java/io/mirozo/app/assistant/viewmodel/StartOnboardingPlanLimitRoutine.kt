package io.mirozo.app.assistant.viewmodel

/**
 * plan limit 分支：发送 ShowPlanLimitDialog 事件。
 */
object StartOnboardingPlanLimitRoutine {

    suspend fun AssistantViewModel.startOnboardingPlanLimit() {
        // Suspends while _onboardingEvent cannot accept the event yet.
        _onboardingEvent.send(OnboardingEvent.ShowPlanLimitDialog)
    }
}
