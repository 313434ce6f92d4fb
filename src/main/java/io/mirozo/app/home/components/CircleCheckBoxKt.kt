/*
 * Draws a circular toggle from nothing but a border, since the Box has no content and checked
 * changes only the border width and color. It holds no state, so the caller keeps the value and
 * receives taps through onCheckedChange. Taps show no ripple.
 */
package io.mirozo.app.home.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R

@Composable
fun CircleCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    size: Dp = 20.dp
) {
    val borderBrush = colorResource(R.color.token_line_l3active)
    val iconColor = colorResource(R.color.token_icon_n1)

    // A thick border fills the circle when checked, a thin ring otherwise
    val animatedSize = if (checked) 6.25.dp else 1.5.dp
    // Width and color are picked from checked on each recomposition. With the default 20dp size, a
    // 6.25dp border inset on each side leaves a 20 - 2 × 6.25 = 7.5dp hole. Both widths are fixed
    // in dp, so passing another size changes that ratio.
    val animatedBrush = if (checked) iconColor else borderBrush
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier =
            modifier
                .size(size)
                .clip(CircleShape)
                .border(width = animatedSize, color = animatedBrush, shape = CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onCheckedChange(checked) },
        contentAlignment = Alignment.Center
    ) {}
}
