/*
 * Reads the nullable logoutSuccess flag. True only writes an info log, false shows the
 * logout-failed toast, and null does nothing. Nothing is cleared, so every call made while the
 * flag is false toasts again.
 */
package io.mirozo.app.home.setting

import android.content.Context
import android.support.v4.media.showToastRes
import androidx.compose.runtime.State
import io.mirozo.app.home.R
import io.mirozo.app.home.setting.viewmodel.SettingUiState
import logging.Logger2

fun showLogoutResult(context: Context, uiState: State<SettingUiState>) {
    if (uiState.value.logoutSuccess == true) {
        Logger2.info("SettingFragment", "logout success", null)
    } else if (uiState.value.logoutSuccess == false) {
        showToastRes(context, R.string.Axon_Mobile_LogoutFailed_Toast)
    }
}
