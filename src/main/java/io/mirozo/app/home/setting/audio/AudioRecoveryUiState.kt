/*
 * Immutable snapshot the recovery screen renders; defaults mean empty, idle, error-free.
 */
package io.mirozo.app.home.setting.audio

data class AudioRecoveryUiState(
    val tasks: List<RecoveryTaskUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
