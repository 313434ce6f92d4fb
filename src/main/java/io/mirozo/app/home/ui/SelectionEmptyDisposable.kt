/*
 * Dispose hook with nothing to clean up.
 */
package io.mirozo.app.home.ui

import androidx.compose.runtime.DisposableEffectResult

class SelectionEmptyDisposable : DisposableEffectResult {
    override fun dispose() {}
}
