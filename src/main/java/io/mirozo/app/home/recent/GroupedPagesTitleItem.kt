/*
 * Draws the title row of the grouped pages section in a lazy list. The row has a fixed height, and
 * the alpha given at construction fades it at draw time through a graphics layer.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UniverseDesignR

/**
 * @param titleAlpha 标题透明度，通过 graphicsLayer 在绘制层设置。
 */
class GroupedPagesTitleItem(
    private val titleAlpha: Float,
) {

    @Composable
    fun invoke(thisItem: LazyItemScope) {
        val title = stringResource(R.string.Axon_Mobile_AllTasks_Title)
        // The row is 52 dp tall with 20 dp of side padding, and the text sits vertically centred
        // at the start edge. Padding is applied after height, so it narrows the content area but
        // leaves the height at 52 dp.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = 20.dp)
                    .graphicsLayer { applyGraphicsAlpha(titleAlpha, this) },
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = title,
                color = colorResource(UniverseDesignR.color.neutral_n950),
                fontSize = 24.sp,
                fontWeight = FontWeight.W600,
            )
        }
    }

    private companion object {

        /**
         * This runs inside the graphicsLayer block, so the alpha changes only how the layer is
         * drawn, not the layout. At 0 the title is invisible but still takes up its 52 dp.
         */
        private fun applyGraphicsAlpha(alpha: Float, graphicsLayer: GraphicsLayerScope) {
            graphicsLayer.alpha = alpha
        }
    }
}
