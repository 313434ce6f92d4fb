/*
 * Screen state for the backup list, whose defaults mean no files, no loading, no error, no
 * playback and no upload.
 */
package io.mirozo.app.home.setting.audio

data class AudioBackupListUiState(
    val files: List<AudioBackupFileUiModel> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val playingFilePath: String? = null,
    val uploadState: UploadState? = null,
)
