/*
 * Holds settings-screen state for a UI to observe through two read-only flows: the current user
 * and a SettingUiState snapshot. Construction starts loading the user and an update check. Logout,
 * workspace deletion and manual update checks each replace the snapshot with a modified copy.
 * Separate clear functions reset the error and message fields once the UI has used them.
 */
package io.mirozo.app.home.setting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.mirozo.app.home.R
import io.mirozo.app.home.update.AppUpdateManager
import io.mirozo.app.passport_api.IPassportGlobalApi
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingViewModel @Inject constructor(
    private val iUser: IUser,
    private val passportGlobalApi: IPassportGlobalApi,
    private val appUpdateManager: AppUpdateManager
) : ViewModel() {

    /**
     * Every change replaces the whole snapshot via copy, so fields not named in a copy keep their
     * previous values.
     */
    private val _uiState = MutableStateFlow(SettingUiState())
    val uiState: StateFlow<SettingUiState> = _uiState.asStateFlow()

    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = _user.asStateFlow()

    init {
        loadUserInfo()
        checkForUpdate()
    }

    private fun checkForUpdate() {
        viewModelScope.launch {
            val hasUpdate = appUpdateManager.hasUpdateAvailable()
            // Only the update flag changes here; other fields set in the meantime are carried over
            // from the current value.
            _uiState.value = _uiState.value.copy(hasUpdateAvailable = hasUpdate)
        }
    }

    private fun loadUserInfo() {
        viewModelScope.launch {
            // Reads the user once; later changes to iUser.user are not reflected unless this runs
            // again.
            _user.value = iUser.user
        }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun clearNoUpdateMessage() {
        _uiState.value = _uiState.value.copy(noUpdateMessageRes = null)
    }

    fun triggerCheckUpdate() {
        // This callback is the only place noUpdateMessageRes is set; clearNoUpdateMessage resets
        // it to null.
        appUpdateManager.checkForUpdate(true) {
            _uiState.value = _uiState.value.copy(
                noUpdateMessageRes = R.string.Axon_Mobile_Settings_CheckUpdates_UpToDate_Toast
            )
        }
    }

    fun deleteWorkspace() {
        viewModelScope.launch {
            try {
                // The progress flag is raised inside try so the catch can lower it again if
                // deleteWorkspace throws.
                _uiState.value = _uiState.value.copy(isDeletingWorkspace = true)
                val success = passportGlobalApi.deleteWorkspace()
                // deleteWorkspaceSuccess takes whatever boolean the API returns, so false is
                // possible here, unlike logoutSuccess.
                _uiState.value = _uiState.value.copy(
                    isDeletingWorkspace = false,
                    deleteWorkspaceSuccess = success
                )
            } catch (e: Exception) {
                // The success field is left untouched on failure, so it keeps its previous value
                // while error takes e.message.
                _uiState.value = _uiState.value.copy(
                    isDeletingWorkspace = false,
                    error = e.message
                )
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            try {
                _uiState.value = _uiState.value.copy(isLoggingOut = true)
                passportGlobalApi.logoutForegroundUser()
                // logoutSuccess is only ever set to true; a failed logout leaves it unchanged and
                // sets error instead.
                _uiState.value = _uiState.value.copy(
                    isLoggingOut = false,
                    logoutSuccess = true
                )
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoggingOut = false,
                    error = e.message
                )
            }
        }
    }
}
