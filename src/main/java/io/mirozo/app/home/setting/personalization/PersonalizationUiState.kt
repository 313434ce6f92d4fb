/*
 * Holds an immutable snapshot of personalization settings: four toggles, each paired with its own
 * loading flag, plus an initial-loading flag, an optional error and two further flags that default
 * to true.
 */
package io.mirozo.app.home.setting.personalization

/**
 * Defaults: every toggle off and idle, and initialLoading true.
 */
data class PersonalizationUiState(
    val memoryEnabled: Boolean = false,
    val chatHistoryEnabled: Boolean = false,
    val systemDailyEnabled: Boolean = false,
    val aiReviseEnabled: Boolean = false,
    val initialLoading: Boolean = true,
    val memoryLoading: Boolean = false,
    val chatHistoryLoading: Boolean = false,
    val systemDailyLoading: Boolean = false,
    val aiReviseLoading: Boolean = false,
    val error: String? = null,
    val isAiReviseFeatureEnabled: Boolean = true,
    val isDailyDigestEnabled: Boolean = true
)
