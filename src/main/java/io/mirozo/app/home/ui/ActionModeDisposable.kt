/*
 * Compose dispose hook that finishes any ActionMode held in the shared state and then sets that
 * state back to null.
 */
package io.mirozo.app.home.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ActionModeDisposable(
    private val actionModeDelegate: MutableState<android.view.ActionMode?>
) : DisposableEffectResult {
    override fun dispose() {
        actionModeDelegate.value?.finish()
        actionModeDelegate.value = null
    }
}
