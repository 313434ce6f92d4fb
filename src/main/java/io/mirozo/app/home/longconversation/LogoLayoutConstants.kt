/*
 * Holds fixed dp sizes and offsets for the title bar's logo and text, the empty-state logo and its
 * spacing, and the bottom button area.
 */
package io.mirozo.app.home.longconversation

import androidx.compose.ui.unit.dp

internal object LogoLayoutConstants {
    val TITLE_BAR_LOGO_X = 74.dp
    val TITLE_BAR_LOGO_Y = 16.dp
    val TITLE_BAR_LOGO_SIZE = 28.dp
    val TITLE_BAR_HEIGHT = 60.dp
    val TITLE_BAR_TEXT_X = 145.dp
    val TITLE_BAR_TEXT_Y = 15.dp
    val EMPTY_STATE_LOGO_SIZE = 72.dp
    /**
     * This is a plain Float ratio, not a dp value like the others.
     */
    val EMPTY_STATE_CONTENT_TOP_RATIO = 0.16f
    val EMPTY_STATE_TEXT_SPACING = 12.dp
    val BOTTOM_BUTTON_AREA_HEIGHT = 140.dp
}
