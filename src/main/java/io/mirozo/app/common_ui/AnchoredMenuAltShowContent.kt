/*
 * Switches the passed Boolean state on; usable only from coroutines.
 */
package io.mirozo.app.common_ui

import androidx.compose.runtime.MutableState

internal suspend fun showContentAfterLaunch(
    showContent: MutableState<Boolean>,
) {
    showContent.value = true
}
