/*
 * Immutable snapshot of the settings screen: progress flags, nullable operation results and
 * messages, and update availability.
 */
package io.mirozo.app.home.setting.viewmodel

data class SettingUiState(
    val isLoggingOut: Boolean = false,
    val logoutSuccess: Boolean? = null,
    val isDeletingWorkspace: Boolean = false,
    val deleteWorkspaceSuccess: Boolean? = null,
    val error: String? = null,
    val hasUpdateAvailable: Boolean = false,
    val noUpdateMessageRes: Int? = null
)
