/*
 * A composable wrapper that shows the templates tip while the shared flag is true. Dismissing the
 * tip sets the flag to false, which removes the tip on the next recomposition.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import io.mirozo.app.home.components.TemplatesHereTip

internal class TemplatesHereTipContent(
    private val showTemplatesHereTip: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        if (showTemplatesHereTip.value) {
            TemplatesHereTip(
                onDismiss = remember { { hideTemplatesHereTip(showTemplatesHereTip) } },
            )
        }
    }

    internal companion object {
        private fun hideTemplatesHereTip(showTemplatesHereTip: MutableState<Boolean>) {
            showTemplatesHereTip.value = false
        }
    }
}
