/*
 * Draws a small delete icon that passes its row index to a removal callback when tapped, with no
 * ripple or other press effect.
 */
package io.mirozo.app.home.setting.connector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.R

/**
 * The index goes back to the caller unchanged, so it must match the argument row this icon was
 * drawn for. While enabled is false, taps are ignored.
 */
@Composable
private fun EditArgumentDeleteIcon(
    enabled: Boolean,
    onRemoveArg: (Int) -> Unit,
    index: Int,
    secondaryText: Color
) {
    // Remembering the interaction source keeps one instance across recompositions.
    Icon(
        painter = painterResource(id = R.drawable.mino_icon_delete_outline),
        contentDescription = stringResource(R.string.Axon_Common_Delete_Button),
        modifier = Modifier.size(18.dp).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled
        ) { onRemoveArg(index) },
        tint = secondaryText
    )
}
