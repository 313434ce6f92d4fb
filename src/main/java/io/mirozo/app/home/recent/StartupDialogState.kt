/*
 * Holds onboarding dialog visibility and the dismiss callback that onShow sets.
 */
package io.mirozo.app.home.recent

import androidx.compose.runtime.mutableStateOf

/** 启动弹框状态：Onboarding 弹框展示与 dismiss 回调。 */
internal class StartupDialogState {
    var onOnboardingDialogDismiss: (() -> Unit)? = null
    val showOnboardingDialog = mutableStateOf(false)
}
