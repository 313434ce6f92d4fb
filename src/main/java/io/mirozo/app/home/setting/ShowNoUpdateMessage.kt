/*
 * When the UI state carries a no-update string resource, shows it as a toast and then calls
 * viewModel.clearNoUpdateMessage(). A null resource leaves everything untouched.
 */
package io.mirozo.app.home.setting

import android.content.Context
import android.support.v4.media.showToastRes
import androidx.compose.runtime.State
import io.mirozo.app.home.setting.viewmodel.SettingUiState

fun SettingFragment.showNoUpdateMessage(context: Context, uiState: State<SettingUiState>) {
    uiState.value.noUpdateMessageRes?.let { messageRes ->
        showToastRes(context, messageRes)
        viewModel.clearNoUpdateMessage()
    }
}
