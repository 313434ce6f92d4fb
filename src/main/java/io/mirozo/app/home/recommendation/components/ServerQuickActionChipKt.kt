/*
 * Renders a server-provided quick action as a one-line BaseChip labelled with the item's display
 * text.
 */
package io.mirozo.app.home.recommendation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import io.mirozo.app.home.R
import io.mirozo.app.home.recommendation.data.QuickActionItem

@Composable
fun ServerQuickActionChip(
    modifier: Modifier = Modifier,
    item: QuickActionItem,
    onClick: () -> Unit
) {
    BaseChip(
        modifier = modifier,
        text = item.getDisplayText(),
        painter = when {
            // isQuery is checked first, so an item that reports both kinds gets the bulb. Only
            // template items get the page icon.
            item.isQuery() -> painterResource(R.drawable.mino_icon_bulb_outlined)
            item.isTemplate() -> painterResource(R.drawable.mino_icon_page_outlined)
            else -> painterResource(R.drawable.mino_icon_bulb_outlined)
        },
        onClick = onClick,
        maxLines = 1
    )
}
