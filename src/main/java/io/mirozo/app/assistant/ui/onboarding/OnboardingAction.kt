package io.mirozo.app.assistant.ui.onboarding

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingClickType
import io.mirozo.app.assistant.monitor.AssistantOnboardingTracker.OnboardingStep

/**
 * Wraps an onboarding callback; [kind] selects whether it is run directly,
 * run after logging the "get started" click, or handed to [NavControllerImpl].
 */
class OnboardingAction(
    @JvmField val action: () -> Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Only kinds 0 and 1 are handled here; every other value takes the else branch.
        return when (kind) {
            0 -> {
                action()
                // The action's own result is dropped; callers always get Unit.
                Unit
            }
            1 -> {
                val type = OnboardingClickType.COMPLETE
                val step = OnboardingStep.GET_STARTED
                // The click is logged before the action runs, so it is recorded even if the action
                // throws.
                AppLogEventSink.onEvent(
                    "axon_mobile_assistant_onboarding_click",
                    mapOf("click" to type.value, "step" to step.value),
                )
                action()
                Unit
            }
            else -> {
                action()
                Unit
            }
        }
    }
}
