/*
 * Bundles a date key, a date, and the page items grouped under it.
 */
package io.mirozo.app.home.recent

import io.mirozo.app.home.recent.data.PageItem
import java.util.Date

internal data class GroupedPage(
    val dateKey: String,
    val firstDate: Date,
    val items: List<PageItem>,
)
