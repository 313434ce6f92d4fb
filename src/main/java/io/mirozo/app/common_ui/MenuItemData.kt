/*
 * Describes one menu entry: icon resource, label, click action, and optional trailing composable,
 * icon tint and circular clipping.
 */
package io.mirozo.app.common_ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class MenuItemData(
    val iconRes: Int,
    val text: String,
    val onClick: () -> Unit,
    val trailing: (@Composable () -> Unit)? = null,
    val iconTint: Color? = null,
    val iconClipCircle: Boolean = false
)
