/*
 * Holds the size and color constants for a custom switch. Its helpers pick the unchecked track
 * color by theme and derive the disabled track color from it.
 */
package io.mirozo.app.common_ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object MiroZoSwitchDefaults {

    val SwitchWidth: Dp = 48.dp
    val SwitchHeight: Dp = 26.dp
    val ThumbSize: Dp = 18.dp
    val ThumbPadding: Dp = 4.dp

    val CheckedTrackColor: Color = Color(0xFF2BBC6B)
    val UncheckedTrackColorLight: Color = Color(0x1A1A1A1A)
    val UncheckedTrackColorDark: Color = Color(0xFF4D4D4D)

    fun uncheckedTrackColor(isDarkTheme: Boolean): Color {
        return if (isDarkTheme) UncheckedTrackColorDark else UncheckedTrackColorLight
    }

    /**
     * copy sets alpha to 0.5 rather than scaling it, so each theme's unchecked color, including
     * any alpha of its own, ends up at exactly half opacity.
     */
    fun disabledTrackColor(isDarkTheme: Boolean): Color {
        val base = uncheckedTrackColor(isDarkTheme)
        return base.copy(alpha = 0.5f)
    }
}
