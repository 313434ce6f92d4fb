/*
 * Draws a centered column with a rounded bubble holding the caller's content and a small icon
 * below it. The bubble's width follows the recording state, and its color follows the caller's
 * color. Both animate toward their targets over 200 ms, so a change in state or color moves
 * smoothly instead of jumping.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.appdebugger.roundedBackground
import io.mirozo.app.business.shared.R

@Composable
fun RecordingBubble(
    modifier: Modifier = Modifier,
    state: RecordingState,
    backgroundColor: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The bubble shrinks in the cancel zone. With a maxWidth of 400dp, it targets 180dp there
        // and 312dp in every other state.
        val widthFraction = when (state) {
            RecordingState.CANCEL_ZONE -> 0.45f
            else -> 0.78f
        }
        val targetWidth = maxWidth * widthFraction
        // When the state changes, the width animates from its current value to the new target, and
        // the same applies to the color below.
        val animatedWidth by animateDpAsState(
            targetValue = targetWidth,
            animationSpec = tween(200),
            label = "bubble_width",
        )
        val animatedBackground by animateColorAsState(
            targetValue = backgroundColor,
            animationSpec = tween(200),
            label = "bubble_background_color",
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = roundedBackground(
                    radius = 20f,
                    modifier = Modifier
                        .width(animatedWidth)
                        .heightIn(min = 48.dp),
                    value = animatedBackground.value.toLong(),
                ).padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
            // The icon is tinted with the same animated color, so it changes in step with the
            // bubble.
            Icon(
                painter = painterResource(R.drawable.mino_icon_voice_subtract),
                contentDescription = null,
                tint = animatedBackground,
                modifier = Modifier.size(width = 24.dp, height = 12.dp),
            )
        }
    }
}
