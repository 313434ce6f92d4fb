/*
 * Writes a debug log of toolbar layout state whenever keyboard visibility, IME bottom padding or
 * title visibility changes, including a derived overlay height.
 */
package io.mirozo.app.home.notes.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import logging.Logger2

@Composable
fun ToolbarStateLogger(
    isKeyboardVisible: Boolean,
    imeBottomPadding: Dp,
    showTitle: Boolean
) {
    // For example, a visible keyboard logs overlayHeight=85.0.dp, otherwise 175.0.dp.
    val overlayPadding = if (isKeyboardVisible) 85.dp else 175.dp
    
    LaunchedEffect(isKeyboardVisible, imeBottomPadding, showTitle) {
        Logger2.debug(
            "NotsDetailScreen",
            "Toolbar state: isKeyboardVisible=$isKeyboardVisible, imeBottomPadding=$imeBottomPadding, overlayHeight=$overlayPadding, showTitle=$showTitle",
            null
        )
    }
}
