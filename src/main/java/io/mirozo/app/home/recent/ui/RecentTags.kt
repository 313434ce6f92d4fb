/*
 * Renders small text badges. BetaTag and NewTag each pass their own fixed background colour to the
 * private Badge, which draws white 10 sp text on a rounded rectangle.
 */
package io.mirozo.app.home.recent.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Small "BETA" badge shown after a quick action's title.
 */
@Composable
fun BetaTag(text: String, modifier: Modifier = Modifier) = Badge(text, Color(0xFF3D5AFE), modifier)

/**
 * Small "New" badge shown after a quick action's title.
 */
@Composable
fun NewTag(text: String, modifier: Modifier = Modifier) = Badge(text, Color(0xFFE53935), modifier)

/**
 * Padding is applied after the background, so the colour also fills the 4 dp and 1 dp margins
 * around the text.
 */
@Composable
private fun Badge(text: String, background: Color, modifier: Modifier) {
    // The caller's modifier comes first in the chain, so its size or spacing applies outside the
    // badge.
    Text(
        text = text,
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        modifier = modifier
            .background(background, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp)
    )
}
