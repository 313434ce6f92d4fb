/*
 * Lists time strings as tappable rows. Each row shows the text on the left and, for the selected
 * entry only, a 16dp check icon on the right. Selection is an exact string match, so "9:00" and
 * "09:00" count as different options. A tap passes the string to the callback and then sets the
 * caller-owned expanded state to false, closing the menu.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.assistant.R as AssistantR
import io.mirozo.app.universedesign.R

internal class TimeDropdownItem(
    private val timeOptions: List<String>,
    private val selectedTime: String,
    private val onTimeSelected: (String) -> Unit,
    private val expanded: MutableState<Boolean>
) : ComposeContent3<ColumnScope> {

    @Composable
    override fun invoke(scope: ColumnScope) {
        timeOptions.forEach { time ->
            val isSelected = time == selectedTime
            val interactionSource = remember { MutableInteractionSource() }
            val onClick = remember(onTimeSelected, time) {
                {
                    onTimeSelected(time)
                    expanded.value = false
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = time,
                    fontSize = 16.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    color = colorResource(R.color.token_text_title),
                    modifier = Modifier.weight(1f)
                )
                if (isSelected) {
                    Icon(
                        painter = painterResource(AssistantR.drawable.mino_icon_done_stroke_16),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = colorResource(R.color.token_text_title)
                    )
                }
            }
        }
    }
}
