/*
 * Italic 14 sp notice shown when a response was stopped, drawn in one fixed colour under the
 * system dark theme and another otherwise.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.R

@Composable
fun StoppedIndicator() {
    // The 24 sp line height over 14 sp text leaves 10 sp of extra leading per line.
    Text(
        text = stringResource(R.string.Axon_Pago_ResponseStopped_Text),
        color = if (isSystemInDarkTheme()) Color(0xFFB0B0B3) else Color(0xFF858585),
        fontSize = 14.sp,
        fontStyle = androidx.compose.ui.text.font.FontStyle.Italic,
        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
        fontFamily = FontFamily.Default,
        lineHeight = 24.sp
    )
}
