/*
 * Builds the rows of the debug settings screen. Both public rows hand their click handling as a
 * modifier to one shared row layout. That layout draws the title and subtitle on the left and the
 * given end content on the right.
 */
package io.mirozo.app.appdebugger.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

/** A debug settings row: title, optional subtitle, optional value at the end; the whole row is tappable. */
@Composable
fun SettingItemWithText(
    title: String,
    subtitle: String? = null,
    rightText: String? = null,
    onClick: () -> Unit,
) {
    // With rightText null the end slot stays empty, but the row still keeps its 12dp spacer.
    SettingRow(title, subtitle, Modifier.clickable(onClick = onClick)) {
        if (rightText != null) {
            Text(text = rightText, color = colorResource(R.color.neutral_n600), fontSize = 14.sp)
        }
    }
}

/** A debug settings row with a switch at the end. */
@Composable
fun SettingItemWithSwitch(
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A tap anywhere on the row reports the flipped value, e.g. checked true sends false; the
    // switch only moves once the caller feeds the new value back into checked.
    SettingRow(title, subtitle, Modifier.clickable { onCheckedChange(!checked) }) {
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
private fun SettingRow(title: String, subtitle: String?, modifier: Modifier, end: @Composable () -> Unit) {
    // The click modifier comes after the background and before the padding, so the tappable area
    // covers the padding too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.neutral_n00))
            .then(modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text column all the width the end content leaves, so a long title
        // wraps instead of pushing the end content out.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = colorResource(R.color.neutral_n950), fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // Both a null and an empty subtitle skip the second line.
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle, color = colorResource(R.color.neutral_n600), fontSize = 13.sp)
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        end()
    }
}
