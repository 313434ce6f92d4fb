/*
 * Draws one row with a small tinted warning icon followed by an italic error label, spaced four dp
 * apart and vertically centered. Both colors are chosen from whether the system is in dark theme,
 * and that check is read again on each recomposition.
 */
package io.mirozo.app.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R

@Composable
fun MessageErrorIndicator() {
    val isDark = isSystemInDarkTheme()
    // The icon tint and the text color each take one shade for dark theme and another for light
    // theme, and both use the same pair of values.
    val errorColor = if (isDark) Color(0xFFB0B0B3) else Color(0xFF858585)
    val textColor = if (isDark) Color(0xFFB0B0B3) else Color(0xFF858585)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // With a null content description, accessibility services skip the icon and read only the
        // label beside it.
        Image(
            painter = painterResource(R.drawable.mino_icon_warning_outlined),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(errorColor),
        )
        Text(
            text = stringResource(R.string.Axon_Pago_MessageError_Error),
            color = textColor,
            fontSize = 14.sp,
            fontStyle = FontStyle.Italic,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp,
        )
    }
}
