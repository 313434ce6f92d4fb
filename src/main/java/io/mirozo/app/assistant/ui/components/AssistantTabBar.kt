/*
 * Draws a capsule-shaped switcher with two icon tabs, one for AssistantMainTab.Profile and one for
 * AssistantMainTab.Chat. The selection is held by the caller: the bar only reads tab and reports
 * taps through onTabSelect, so the caller must store the new value and pass it back before the
 * highlight moves. TabItem turns a selected flag into a background and an icon tint.
 */
package io.mirozo.app.assistant.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.mirozo.app.assistant.R.drawable
import io.mirozo.app.assistant.data.AssistantMainTab
import io.mirozo.app.universedesign.R

@Composable
fun AssistantTabBar(
    modifier: Modifier = Modifier,
    tab: AssistantMainTab = AssistantMainTab.Profile,
    onTabSelect: (AssistantMainTab) -> Unit = {}
) {
    // A 50 percent corner radius is half the bar's height, which turns the 42 dp bar into a full
    // capsule.
    val barShape = RoundedCornerShape(50)
    // The 42 dp bar holds 38 dp items centred vertically, leaving 2 dp above and below, which
    // matches the 2 dp side padding.
    Row(
        modifier = modifier
            .height(42.dp)
            .clip(barShape)
            .background(colorResource(R.color.token_bg_mobile_bg_component))
            .padding(horizontal = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tapping the tab that is already selected still calls onTabSelect with that same tab.
        TabItem(
            painter = painterResource(drawable.mino_icon_divblock_outlined_20),
            selected = tab == AssistantMainTab.Profile,
            onClick = { onTabSelect(AssistantMainTab.Profile) }
        )
        TabItem(
            painter = painterResource(drawable.mino_icon_larkmessage_outlined_20),
            selected = tab == AssistantMainTab.Chat,
            onClick = { onTabSelect(AssistantMainTab.Chat) }
        )
    }
}

@Composable
@Preview
private fun AssistantTabBarPreview() {
    // Renders with the defaults: Profile selected and a callback that does nothing.
    AssistantTabBar()
}

@Composable
private fun TabItem(
    painter: Painter,
    selected: Boolean,
    onClick: () -> Unit
) {
    val itemShape = RoundedCornerShape(50)
    // The unselected fill has zero alpha, so the bar colour shows through; the selected one lays
    // the dark neutral over it at 5 percent alpha.
    val selectedColor = if (selected) {
        colorResource(R.color.neutral_n950).copy(alpha = 0.05f)
    } else {
        colorResource(R.color.neutral_n00).copy(alpha = 0f)
    }
    val iconColor = if (selected) colorResource(R.color.token_icon_n1) else colorResource(R.color.token_icon_n3)
    Box(
        modifier = Modifier
            .height(38.dp)
            .clip(itemShape)
            .background(selectedColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, screen readers get no label for either tab.
        Icon(
            painter = painter,
            contentDescription = null,
            tint = iconColor,
            modifier = Modifier.size(20.dp)
        )
    }
}
