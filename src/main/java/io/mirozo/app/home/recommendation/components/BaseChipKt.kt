/*
 * Draws a pill-shaped, clickable chip with an optional leading icon, a label and an optional
 * trailing slot, coloured by whether the system is in dark theme. QuickActionChip and
 * ServerQuickActionChip both render through it, so any change to its look applies to every chip.
 */
package io.mirozo.app.home.recommendation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.universedesign.R

/**
 * The height sets both the minimum width and the corner radius. With the default 40.dp, the radius
 * is 20.dp and the chip is never narrower than 40.dp, so a short label still gives a full circle.
 * maxLines limits the label, and overflow ends in an ellipsis.
 */
@Composable
fun BaseChip(
    modifier: Modifier = Modifier,
    text: String,
    painter: Painter? = null,
    onClick: () -> Unit,
    maxLines: Int = 1,
    height: Dp = 40.dp,
    iconSize: Dp = 16.dp,
    content: (@Composable () -> Unit)? = null
) {
    // Dark theme uses the surface and component tokens. Light theme uses neutral_n00 at 50% alpha
    // for the fill and at 60% for the border.
    val isDark = isSystemInDarkTheme()
    val backgroundColor = if (isDark) {
        colorResource(R.color.token_bg_mobile_bg_surface)
    } else {
        colorResource(R.color.neutral_n00).copy(alpha = .5f)
    }
    val chipColor = if (isDark) {
        colorResource(R.color.token_bg_mobile_bg_component)
    } else {
        colorResource(R.color.neutral_n00).copy(alpha = .6f)
    }
    // The clip comes before the background, so the fill takes the rounded shape. Padding is
    // applied after clickable, so the whole chip, padding included, takes taps. A null indication
    // means a tap shows no ripple.
    Box(
        modifier = modifier
            .widthIn(min = height)
            .height(height)
            .border(width = 1.dp, color = chipColor, shape = RoundedCornerShape(height / 2))
            .clip(RoundedCornerShape(height / 2))
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        // spacedBy only adds the 6.dp gap between children that are actually emitted, so when
        // there is no icon the text has no leading gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (painter != null) {
                Icon(
                    modifier = Modifier.size(iconSize),
                    painter = painter,
                    tint = colorResource(R.color.token_icon_n2),
                    contentDescription = null
                )
            }
            Text(
                text = text,
                color = colorResource(R.color.token_text_body),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
            // Trailing content sits after the label in the same row. When it is null, nothing is
            // added.
            content?.invoke()
        }
    }
}
