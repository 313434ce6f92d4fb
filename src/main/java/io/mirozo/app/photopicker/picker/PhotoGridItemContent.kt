/*
 * Draws one grid cell from the asset at index, handing PhotoGridItem that asset's selection
 * position and a click callback bound to it.
 */
package io.mirozo.app.photopicker.picker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class PhotoGridItemContent(
    private val items: List<PhotoAsset>,
    private val selectionOrder: Map<Long, Int>,
    private val onAssetClick: (PhotoAsset) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val asset = items[index]
        // Null when asset.id has no entry in selectionOrder.
        val selectionIndex = selectionOrder[asset.id]
        PhotoGridItem(asset, selectionIndex, onClick = { onAssetClick.invoke(asset) })
    }
}
