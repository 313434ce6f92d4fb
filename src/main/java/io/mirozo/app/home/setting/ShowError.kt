/*
 * Shows any pending error from the UI state as a toast, then calls viewModel.clearError(). When
 * error is null, nothing happens.
 */
package io.mirozo.app.home.setting

import android.content.Context
import android.support.v4.media.showToast
import androidx.compose.runtime.State
import io.mirozo.app.home.setting.viewmodel.SettingUiState

fun SettingFragment.showError(context: Context, uiState: State<SettingUiState>) {
    uiState.value.error?.let { error ->
        showToast(context, error)
        viewModel.clearError()
    }
}
