/*
 * Draws a full-width, 316dp-tall bottom panel filled with a vertical gradient, with an optional
 * slot for overlaid content. The content-less overload forwards an empty lambda to the slot
 * version, so both overloads draw the same background.
 */
package io.mirozo.app.business.shared.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BottomVoiceGradientBox(
    modifier: Modifier = Modifier,
) {
    // Passes an empty content lambda, so only the gradient background is drawn.
    BottomVoiceGradientBox(modifier = modifier) {}
}

@Composable
fun BottomVoiceGradientBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The ARGB colors fade in from transparent at the top to fully opaque at the bottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(316.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color(0x33FF9A8B),
                        Color(0x66FECFCB),
                        Color(0x99FECFEA),
                        Color(0xCCE4D7F7),
                        Color(0xFFD4BBFF)
                    )
                )
            )
    ) {
        // The inner box fills the whole gradient area, so content aligns within the full 316dp
        // panel.
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}
