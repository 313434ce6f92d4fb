/*
 * Draws one rounded text button per entry of dayLabels inside a FlowRow and marks the ones whose
 * 1-based position is in selectedDays. Taps go through a SelectorLambda built from that position,
 * the constant 1 and onDayToggled; the month grid passes 0 instead. Colours and weights follow
 * selectedDays as given, so the caller owns the selection state and must recompose with a new set.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.universedesign.R

/**
 * Function3<FlowRowScope, Composer, Int, Unit> をラムダクラスとして抽出。
 * 曜日セレクター（角丸テキストボタン）。タップで曜日の選択/解除をトグルする。
 *
 * Extracted lambda class for Function3<FlowRowScope, Composer, Int, Unit>.
 * Renders a rounded text button for each day label; tapping toggles selection of its 1-based day number.
 */
internal class DayOfWeekSelectorLambda(
    private val dayLabels: List<String>,
    private val selectedDays: Set<Int>,
    private val selectedBg: Color,
    private val unselectedBg: Color,
    private val onDayToggled: Function1<*, *>,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color
) : ComposeContent3<FlowRowScope> {
    @Composable
    override fun invoke(innerScope: FlowRowScope) {
        // The day number comes from list position, not from the label text. With seven labels, a
        // tap on the third sends 3, so reordering dayLabels changes which number each label stands
        // for.
        dayLabels.forEachIndexed { index, label ->
            val dayOfWeek = index + 1
            val selected = dayOfWeek in selectedDays
            // No size is set here, so each button's width follows its label plus the 16 dp
            // horizontal padding, and widths can differ between labels.
            val modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(if (selected) selectedBg else unselectedBg)
                .then(if (!selected) Modifier.border(1.dp, colorResource(R.color.neutral_n950).copy(alpha = 0.1f), RoundedCornerShape(12.dp)) else Modifier)
            // This remember is positional inside forEachIndexed. If dayLabels changes length,
            // later buttons shift onto other slots.
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed on the callback and dayOfWeek, so the handler survives selection changes and
            // is rebuilt only when either key changes.
            val onToggle = remember(onDayToggled, dayOfWeek) { SelectorLambda(dayOfWeek, 1, onDayToggled) }
            // clickable sits outside padding, so the 16 by 10 dp padded area is part of the tap
            // target, not just the text.
            Box(
                modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onToggle as () -> Unit).padding(horizontal = 16.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    color = if (selected) selectedTextColor else unselectedTextColor
                )
            }
        }
    }
}
