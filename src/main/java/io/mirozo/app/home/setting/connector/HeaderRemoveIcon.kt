/*
 * Renders an 18 dp delete icon tinted with secondaryText, whose click passes the stored index to
 * onRemoveHeader. When enabled is false the click is ignored. All four inputs are fixed when the
 * instance is built, so a changed index or enabled state needs a new instance.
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

/** Delete icon that removes the header at [index] when clicked. */
internal class HeaderRemoveIcon(
    private val enabled: Boolean,
    private val onRemoveHeader: (Int) -> Unit,
    private val index: Int,
    private val secondaryText: Color,
) {
    @Composable
    fun invoke() {
        // indication = null means a press shows no ripple or other visual feedback. The
        // interaction source is remembered so that it survives recomposition.
        Icon(
            painter = painterResource(R.drawable.mino_icon_delete_outline),
            contentDescription = stringResource(R.string.Axon_Common_Delete_Button),
            modifier = Modifier
                .size(18.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    onClick = remember(onRemoveHeader, index) { {
                        // Runs only while enabled is true. The enclosing lambda is remembered with
                        // onRemoveHeader and index as keys, so a row whose index changes gets a
                        // fresh callback.
                        onRemoveHeader.invoke(index)
                    } },
                ),
            tint = secondaryText,
        )
    }
}
