/*
 * Draws a section title as a full-width line of medium-weight 14sp text, padded 16dp horizontally
 * and 8dp vertically, in the neutral_n600 color from the universedesign resources, so that rows of
 * settings can be grouped under it.
 */
package io.mirozo.app.appdebugger.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.universedesign.R

@Composable
fun SectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = colorResource(R.color.neutral_n600),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}
