package io.mirozo.app.assistant.monitor

/**
 * Step values are the lowercase constant names, e.g. CREATE_CLAW gives "create_claw".
 */
enum class OnboardingStep(val value: String) {
    GET_STARTED("get_started"),
    CREATE_CLAW("create_claw"),
    SELECT_CHANNEL("select_channel")
}
