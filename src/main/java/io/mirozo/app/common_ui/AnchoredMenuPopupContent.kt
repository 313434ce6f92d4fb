/*
 * Holds a menu width, height cap and column content, and when invoked with an animated-visibility
 * scope renders them through MenuPopupSurface as one popup surface.
 */
package io.mirozo.app.common_ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class AnchoredMenuPopupContent(
    private val menuWidth: Dp,
    private val maxHeight: Dp,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        MenuPopupSurface(
            width = menuWidth,
            maxHeight = maxHeight,
            content = content,
        )
    }
}
