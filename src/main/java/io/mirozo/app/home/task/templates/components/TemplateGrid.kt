/*
 * Shows a two-column staggered grid of template cards and requests more pages as the user nears
 * the end. The grid state created here feeds two effects: one reports each time scrolling starts,
 * the other calls onLoadMore once the last visible item is among the final two. While
 * isLoadingMore is true, a full-width spinner follows the cards and new load requests are skipped.
 * Each card receives uid as its cover token and its own click handler.
 */
package io.mirozo.app.home.task.templates.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.universedesign.R

/**
 * Staggered grid of Template cards. Owns the LazyStaggeredGridState internally.
 */
@Composable
fun TemplateGrid(
    modifier: Modifier = Modifier,
    templates: List<Template>,
    uid: String?,
    isLoadingMore: Boolean = false,
    loadMoreEnabled: Boolean = false,
    spacing: Dp = 0.dp,
    onTemplateClick: (Template) -> Unit,
    onLoadMore: () -> Unit = {},
    onScrollStart: () -> Unit = {}
) {
    val gridState = rememberLazyStaggeredGridState()

    // Notify when the user starts scrolling
    LaunchedEffect(gridState.isScrollInProgress) {
        if (gridState.isScrollInProgress) onScrollStart()
    }

    // Keyed on loadMoreEnabled because derivedStateOf keeps the plain parameter value it captured.
    // Example: 10 items with last visible index 8 gives 8 >= 10 - 2, so this is true. An empty
    // grid gives false.
    val shouldLoadMore by remember(loadMoreEnabled) {
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            loadMoreEnabled &&
                    totalItems > 0 &&
                    (lastVisible?.index ?: -1) >= totalItems - 2
        }
    }

    // The effect restarts only when shouldLoadMore changes, so onLoadMore fires once per
    // false-to-true change. If isLoadingMore is true at that moment, the request is dropped until
    // shouldLoadMore turns false and then true again.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore && !isLoadingMore) {
            onLoadMore()
        }
    }

    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp + spacing),
        verticalItemSpacing = 12.dp,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Ids must be unique, because duplicate keys make the lazy grid throw.
        items(
            items = templates,
            key = { it.id },
            span = { StaggeredGridItemSpan.SingleLane }
        ) { template ->
            // Stable click handler per item
            val onClick = remember(onTemplateClick, template) {
                {
                    onTemplateClick(template)
                }
            }

            TemplateCard(
                template = template,
                coverToken = uid,
                onClick = onClick
            )
        }
        // This spinner item counts in totalItemsCount, so it shifts the threshold used by
        // shouldLoadMore while loading.
        if (isLoadingMore) {
            item(span = StaggeredGridItemSpan.FullLine) {
                LoadingMoreIndicator()
            }
        }
    }
}

/**
 * Centered progress spinner with vertical padding, tinted from the design color resource.
 */
@Composable
private fun LoadingMoreIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.padding(8.dp),
            color = colorResource(R.color.primary_pri500),
            strokeWidth = 2.dp
        )
    }
}
