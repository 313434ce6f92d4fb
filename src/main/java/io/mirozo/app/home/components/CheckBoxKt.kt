/*
 * Draws a 22dp checkbox whose icon and tint both follow checked: the checked drawable in
 * neutral_n950, or the unchecked drawable in neutral_n500. It keeps no state of its own. The
 * caller holds checked and must recompose with a new value for the look to change, while a tap
 * only reports through onCheckedChange.
 */
package io.mirozo.app.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R
import io.mirozo.app.home.R as HomeR

@Composable
fun CustomCheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val icon =
        if (checked) {
            HomeR.drawable.icon_todochecked
        } else {
            HomeR.drawable.icon_todounchecked
        }

    val tint =
        if (checked) {
            colorResource(R.color.neutral_n950)
        } else {
            colorResource(R.color.neutral_n500)
        }

    // Remembered so the same interaction source survives recompositions. With indication set to
    // null, a tap shows no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier =
            modifier
                .size(22.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onCheckedChange(checked) },
        contentAlignment = Alignment.Center
    ) {
        // The icon's 22dp matches the Box, so the drawable fills the whole tap target. A null
        // contentDescription leaves it without a label for accessibility services.
        Icon(
            painter = painterResource(icon),
            tint = tint,
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
    }
}
