/*
 * Draws a full-width strip with the chosen category's icon and name, a small round close button at
 * the end, and a thin divider along the bottom edge. The outer Box takes every tap on the strip
 * and shows no press effect. Only the close circle passes its taps to onClose. The Row lays out
 * icon, name and button from left to right. The divider is a second child of the Box, pinned to
 * its bottom, so it is drawn over the Row rather than below it.
 */
package io.mirozo.app.home.page.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.page.data.PageCategory

/**
 * category supplies both the icon and the name through its resource ids, and onClose runs only for
 * taps inside the 24dp close circle, never for taps elsewhere on the bar.
 */
@Composable
internal fun CategoryIndicatorBar(
    modifier: Modifier = Modifier,
    category: PageCategory,
    onClose: () -> Unit,
) {
    // remember keeps the same interaction source across recompositions, and with indication = null
    // the bar shows no ripple or highlight when pressed.
    val interactionSource0 = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_surface_overlay))
            // Swallows taps on the bar itself.
            .clickable(
                interactionSource = interactionSource0,
                indication = null,
                onClick = {},
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Vertical padding of 9dp on each side around the 24dp close circle makes the bar at least
        // 24 + 2×9 = 42dp tall, whatever the text height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(category.iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(io.mirozo.app.universedesign.R.color.token_icon_n2),
            )

            Spacer(Modifier.width(8.dp))

            // weight(1f) gives the name only the width left after the icon, the two spacers and
            // the close circle, so a long name is cut to one line with an ellipsis and never
            // pushes the button off the row.
            Text(
                text = stringResource(category.displayNameRes),
                modifier = Modifier.weight(1f),
                color = colorResource(io.mirozo.app.universedesign.R.color.token_text_caption),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(Modifier.width(8.dp))

            // The close button has its own interaction source, so its presses are tracked apart
            // from the bar's tap-swallowing clickable.
            val interactionSource1 = remember { MutableInteractionSource() }
            // The 16dp corner radius is larger than half of the 24dp side, so the clip, background
            // and border all come out fully round. The clip comes before background and clickable,
            // so both the fill and the touch area follow the rounded shape.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(colorResource(io.mirozo.app.universedesign.R.color.neutral_n00))
                    .border(0.5.dp, colorResource(io.mirozo.app.universedesign.R.color.token_line_l1), RoundedCornerShape(16.dp))
                    .clickable(
                        interactionSource = interactionSource1,
                        indication = null,
                        onClick = onClose,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The "add" glyph rotated by 45 degrees serves as a close icon.
                Icon(
                    painter = painterResource(drawable.mino_icon_add_outlined),
                    contentDescription = "Close",
                    modifier = Modifier.size(16.dp).rotate(45f),
                    tint = colorResource(io.mirozo.app.universedesign.R.color.token_icon_n2),
                )
            }
        }
        // Alignment.BottomCenter places the divider inside the Box's bottom edge, on top of the
        // Row's bottom padding, and does not add to the bar's height.
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            thickness = 0.5.dp,
            color = colorResource(io.mirozo.app.universedesign.R.color.neutral_n150),
        )
    }
}
