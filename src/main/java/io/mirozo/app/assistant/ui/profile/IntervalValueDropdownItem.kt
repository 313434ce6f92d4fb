/*
 * Renders one tappable text row per integer option, filling a localized template with the number
 * and bolding the row that equals the selected value. A tap reports the value through the callback
 * and then closes the menu by writing false to the shared expanded state, which the caller owns
 * and reads to show or hide the menu.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.assistant.R as AssistantR
import io.mirozo.app.universedesign.R

internal class IntervalValueDropdownItem(
    private val valueOptions: List<Int>,
    private val selectedValue: Int,
    private val onValueSelected: (Int) -> Unit,
    private val expanded: MutableState<Boolean>
) : ComposeContent3<ColumnScope> {

    @Composable
    override fun invoke(scope: ColumnScope) {
        valueOptions.forEach { value ->
            // The localized option text carries a "{num}" placeholder for the interval value
            val valueWithUnit = stringResource(AssistantR.string.Axon_ScheduledTasks_PerNum_Option)
                .replace("{num}", value.toString())
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed on the callback and this option's value, so a new lambda is built only when
            // either one changes. For value 3 the row reads the template with "3" in place of the
            // placeholder, and a tap passes 3 on.
            val onClick = remember(onValueSelected, value) {
                {
                    onValueSelected(value)
                    // This runs after the callback, so the selection is delivered before the menu
                    // closes.
                    expanded.value = false
                }
            }
            Text(
                text = valueWithUnit,
                fontSize = 16.sp,
                color = colorResource(R.color.token_text_title),
                fontWeight = if (value == selectedValue) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
