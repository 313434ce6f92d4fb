/*
 * Draws 31 square, round-cornered cells numbered 1 to 31 inside a FlowRow. Cells whose number is
 * in selectedDays get the selected fill, text colour and bold weight. Each cell's click handler is
 * a SelectorLambda built from the day number, the constant 0 and onDayToggled. This class only
 * renders the set it is given, so the caller must pass an updated selectedDays before a tap shows
 * any change.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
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
 * 1〜31日の角丸セレクター。タップで日の選択/解除をトグルする。
 *
 * Extracted lambda class for Function3<FlowRowScope, Composer, Int, Unit>.
 * Renders rounded selectors for days 1-31; tapping toggles the day selection.
 */
internal class DayOfMonthSelectorLambda(
    private val selectedDays: Set<Int>,
    private val selectedBg: Color,
    private val unselectedBg: Color,
    private val onDayToggled: Function1<*, *>,
    private val selectedTextColor: Color,
    private val unselectedTextColor: Color
) : ComposeContent3<FlowRowScope> {
    @Composable
    override fun invoke(innerScope: FlowRowScope) {
        // The range is fixed at 31 whatever month is meant. Because of that, the remember calls
        // below run the same number of times in the same order on every pass, and each keeps its
        // own slot across recompositions.
        for (day in 1..31) {
            val selected = day in selectedDays
            // Clip comes before background so the fill takes the 10 dp corners. Unselected cells
            // add a 1 dp outline in neutral_n950 at 10% alpha; selected cells rely on the fill
            // alone.
            val circleModifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(if (selected) selectedBg else unselectedBg)
                .then(if (!selected) Modifier.border(1.dp, colorResource(R.color.neutral_n950).copy(alpha = 0.1f), RoundedCornerShape(10.dp)) else Modifier)
            val interactionSource = remember { MutableInteractionSource() }
            // Keyed on onDayToggled and day, so day 5 keeps one SelectorLambda while only the
            // selection changes. It is rebuilt when the caller passes a new callback.
            val onToggle = remember(onDayToggled, day) { SelectorLambda(day, 0, onDayToggled) }
            // indication = null removes the ripple, so the changed fill and weight are the only
            // visible response to a tap.
            Box(
                modifier = circleModifier.clickable(interactionSource = interactionSource, indication = null, onClick = onToggle as () -> Unit),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = day.toString(),
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    color = if (selected) selectedTextColor else unselectedTextColor
                )
            }
        }
    }
}
