/*
 * Renders the date header for one page group by formatting its dateKey and passing the result to
 * DateSectionHeader.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class StickyDateHeader(
    private val group: GroupedPage,
) {
    @Composable
    fun invoke(
        thisItem: LazyItemScope,
        index: Int,
    ) {
        DateSectionHeader(formatDateForGroup(group.dateKey))
    }
}
