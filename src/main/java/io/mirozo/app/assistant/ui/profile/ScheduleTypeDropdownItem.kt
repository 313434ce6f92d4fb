/*
 * Shows every schedule type as a tappable text row, taking each row's text from a caller-supplied
 * label map and bolding the row that equals the selected type. A tap reports the type through the
 * callback and then writes false to the shared expanded state so the menu closes.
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
import io.mirozo.app.assistant.data.ScheduleType
import io.mirozo.app.universedesign.R

internal class ScheduleTypeDropdownItem(
    private val typeLabels: Map<ScheduleType, String>,
    private val selectedType: ScheduleType,
    private val onTypeSelected: (ScheduleType) -> Unit,
    private val expanded: MutableState<Boolean>
) : ComposeContent3<ColumnScope> {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Rows come from all enum entries in declaration order, not from the map's keys, so the
        // number and order of rows follow the enum.
        ScheduleType.entries.forEach { type ->
            val label = typeLabels[type] ?: ""
            val interactionSource = remember { MutableInteractionSource() }
            val onClick = remember(onTypeSelected, type) {
                {
                    onTypeSelected(type)
                    expanded.value = false
                }
            }
            Text(
                text = label,
                fontSize = 16.sp,
                color = colorResource(R.color.token_text_title),
                fontWeight = if (type == selectedType) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
