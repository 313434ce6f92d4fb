/*
 * Holds the voice chat file screen's state: file list, loading flag, error text and playing path.
 */
package io.mirozo.app.appdebugger.viewmodel

/**
 * Defaults give an empty, idle screen with no error and nothing playing.
 */
data class VoiceChatFilesUiState(
    val files: List<VoiceChatFileUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val playingFilePath: String? = null
)
