package io.mirozo.app.assistant.monitor

/**
 * Each constant's value matches its name in lowercase, e.g. RETRY gives "retry".
 */
enum class OnboardingClickType(val value: String) {
    SKIP("skip"),
    NEXT("next"),
    COMPLETE("complete"),
    RETRY("retry")
}
