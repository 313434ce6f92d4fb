/*
 * Groups enums whose constants each hold a fixed lowercase string in value, so a report can carry
 * that string rather than the enum's name.
 */
package io.mirozo.app.assistant.monitor

/**
 * Values the assistant onboarding events report.
 */
object AssistantOnboardingTracker {
    enum class OnboardingStep(val value: String) {
        GET_STARTED("get_started"),
        CREATE_CLAW("create_claw"),
        SELECT_CHANNEL("select_channel")
    }

    enum class OnboardingClickType(val value: String) {
        SKIP("skip"),
        NEXT("next"),
        COMPLETE("complete"),
        RETRY("retry")
    }

    /** Why onboarding failed. */
    enum class OnboardingErrorType(val value: String) {
        /**
         * SERVER_BUSY is the one failure reason this enum defines.
         */
        SERVER_BUSY("server_busy")
    }
}
