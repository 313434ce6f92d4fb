/*
 * Draws a pill-shaped toggle whose white thumb sits at the end when checked and at the start
 * otherwise. It holds no state of its own: a tap reports !checked through onCheckedChange, so the
 * thumb moves only after the caller passes back the new value. Being disabled or loading blocks
 * taps and dims the thumb, and loading also draws a spinner inside it. Sizes and colours come from
 * MiroZoSwitchDefaults, and some colours depend on the system dark theme.
 */
package io.mirozo.app.common_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MiroZoSwitch(

    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    loading: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    val isDark = isSystemInDarkTheme()
    // Loading blocks taps even when enabled is true.
    val active = enabled && !loading
    // Remembered so the same source survives recomposition. With indication set to null, a tap
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The order matters: the inactive check comes first, so a checked switch that is loading shows
    // the disabled track, not the checked colour.
    val trackColor = when {
        !active -> MiroZoSwitchDefaults.disabledTrackColor(isDark)
        checked -> MiroZoSwitchDefaults.CheckedTrackColor
        else -> MiroZoSwitchDefaults.uncheckedTrackColor(isDark)
    }

    Box(
        modifier = modifier
            .width(MiroZoSwitchDefaults.SwitchWidth)
            .height(MiroZoSwitchDefaults.SwitchHeight)
            .clip(RoundedCornerShape(MiroZoSwitchDefaults.SwitchHeight / 2))
            .background(trackColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = active,
                onClick = { onCheckedChange(!checked) },
            ),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // Thumb; the loading indicator is drawn centered inside it
        Box(
            modifier = Modifier
                .padding(horizontal = MiroZoSwitchDefaults.ThumbPadding)
                .size(MiroZoSwitchDefaults.ThumbSize)
                .clip(CircleShape)
                .background(
                    if (active) Color.White else Color.White.copy(alpha = 0.6f)
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The 12 dp spinner uses the checked track colour so it shows against the white thumb.
            if (loading) {
                androidx.compose.material3.CircularProgressIndicator(
                    modifier = Modifier.size(12.dp),
                    color = MiroZoSwitchDefaults.CheckedTrackColor,
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}
