/*
 * Lists minute options as zero-padded two-digit rows, bolding the one that equals the selected
 * minute. A tap hands the minute to the callback and then sets the caller-owned expanded state to
 * false, which closes the menu.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

internal class MinuteDropdownItem(
    private val minuteOptions: List<Int>,
    private val selectedMinute: Int,
    private val onMinuteSelected: (Int) -> Unit,
    private val expanded: MutableState<Boolean>
) : ComposeContent3<ColumnScope> {

    @Composable
    override fun invoke(scope: ColumnScope) {
        minuteOptions.forEach { minute ->
            val minuteText = String.format("%02d", minute)
            // Remembered by its position in the loop, one per row. Indication is null below, so a
            // tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            val onClick = remember(onMinuteSelected, minute) {
                {
                    onMinuteSelected(minute)
                    expanded.value = false
                }
            }
            // Only the font weight marks the selection; every row uses the same color.
            Text(
                text = minuteText,
                fontSize = 16.sp,
                color = colorResource(R.color.token_text_title),
                fontWeight = if (minute == selectedMinute) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
