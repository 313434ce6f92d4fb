/*
 * Renders one page row inside a date group. It works out the page's overall position and whether
 * its token matches the selected token, then passes PageItemRow a click callback bound to that
 * page and position.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import io.mirozo.app.home.recent.data.PageItem

internal class GroupedPagesListItemLambda(
    private val groupStartIndex: Int,
    private val group: GroupedPage,
    private val onPageClick: (PageItem, Int) -> Unit,
    private val selectedPageTokenDelegate: State<String?>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Position of this row across all groups
        val pageIndex = groupStartIndex + index
        val page = group.items[index]
        // A null or blank token is never treated as selected, even when the selected token is also
        // null.
        val isSelected =
            !page.nodeToken.isNullOrBlank() && page.nodeToken == selectedPageTokenDelegate.value
        // The callback is remembered against its inputs, so a new lambda is made only when the
        // handler, group, index or position changes.
        PageItemRow(
            page,
            isSelected,
            remember(onPageClick, group, index, pageIndex) {
                { onPageClick(group.items[index], pageIndex) }
            },
        )
    }
}
