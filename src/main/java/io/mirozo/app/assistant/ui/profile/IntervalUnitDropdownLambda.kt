/*
 * Lists every IntervalUnit entry as a full-width text row inside a menu column and shows the row
 * equal to selectedUnit in bold. Each row's click goes to a DropdownCallback that holds
 * onUnitSelected, the unit, the shared expanded MutableState and the constant 0, so menu
 * visibility can change from that callback. Labels come from unitLabels, and every row uses the
 * same title colour.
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

import io.mirozo.app.assistant.data.IntervalUnit
import io.mirozo.app.universedesign.R

/**
 * Function3<ColumnScope, Composer, Int, Unit> をラムダクラスとして抽出。
 * [IntervalUnit] の各値をテキストとして表示する AnchoredMenu のアイテムを生成する。
 * タップでその単位を選択してメニューを閉じる。
 *
 * Extracted lambda class for Function3<ColumnScope, Composer, Int, Unit>.
 * Renders AnchoredMenu items for each [IntervalUnit] value; tapping selects the unit and closes the menu.
 */
internal class IntervalUnitDropdownLambda(
    private val unitLabels: Map<IntervalUnit, String>,
    private val selectedUnit: IntervalUnit,
    private val onUnitSelected: Function1<*, *>,
    private val expanded: MutableState<Boolean>
) : ComposeContent3<ColumnScope> {
    @Composable
    override fun invoke(innerScope: ColumnScope) {
        // Rows follow enum declaration order, not map order. A unit missing from unitLabels still
        // gets a clickable row, with empty text.
        IntervalUnit.entries.forEach { unit ->
            val label = unitLabels[unit] ?: ""
            val textColor = colorResource(R.color.token_text_title)
            // Weight is the only marker of the current unit, because the colour is the same for
            // every row.
            val fontWeight = if (unit == selectedUnit) FontWeight.Bold else FontWeight.Normal
            val modifier = Modifier.fillMaxWidth()
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed on onUnitSelected and unit, so each row keeps one callback across
            // recompositions. expanded is captured without being a key.
            val onClick = remember(onUnitSelected, unit) { DropdownCallback(onUnitSelected, unit, expanded, 0) }
            // clickable comes before padding, so the whole padded full-width row responds to a
            // tap. indication = null means no ripple is shown.
            Text(
                text = label,
                fontSize = 16.sp,
                fontWeight = fontWeight,
                color = textColor,
                modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick as () -> Unit).padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    }
}
