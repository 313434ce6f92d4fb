/*
 * Provides a compact, centered progress spinner as item content for a lazy staggered grid.
 */
@file:Suppress(
    "kotlin:S1192",
    "RedundantVisibilityModifier",
)

package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public object NotesTabContentComposables {
    /**
     * Same layout as MemoTaskListActivityComposables.smallLoadingIndicator, but the
     * LazyStaggeredGridItemScope receiver lets it go into a staggered grid's item builder instead
     * of a lazy list's.
     */
    internal val smallLoadingIndicator: @Composable LazyStaggeredGridItemScope.() -> Unit = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // fillMaxWidth spans only the width the grid gives this item.
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        }
}
