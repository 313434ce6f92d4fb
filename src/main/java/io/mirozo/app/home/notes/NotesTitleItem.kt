/*
 * Draws the notes tab heading as a staggered-grid item with a fixed height and an opacity set when
 * the item is built. Changing the fade means constructing the item again with a new titleAlpha.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UiR

/**
 * Page title row for the notes tab.
 *
 * 交互意图：
 * - The title fades with titleAlpha.
 */
internal class NotesTitleItem(
    private val titleAlpha: Float,
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        // Alpha is applied through graphicsLayer, so fading only affects drawing. The row keeps
        // its 52dp height and position even at alpha 0, and the grid items below do not shift.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .graphicsLayer { alpha = titleAlpha },
            contentAlignment = Alignment.CenterStart,
        ) {
            // The title is semi-bold (W600) at 24sp and sits vertically centred at the row's start
            // edge.
            Text(
                text = stringResource(R.string.Axon_Mobile_Memos_Tab),
                color = colorResource(UiR.color.neutral_n950),
                fontSize = 24.sp,
                fontWeight = FontWeight.W600,
            )
        }
    }
}
