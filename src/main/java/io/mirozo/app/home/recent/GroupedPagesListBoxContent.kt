/*
 * Builds the recent-pages screen as one lazy column: a title, an optional referral banner, then
 * either a loading skeleton or an empty state, then pages grouped by date under sticky headers,
 * and finally a load-more indicator or an end-of-list footer. Which rows appear depends on the
 * loading, error and hasMore flags in the data state and on whether the items list is empty. Each
 * group's rows go through GroupedPagesListItemLambda with a running offset, so a click reports the
 * page's position across all groups.
 */
package io.mirozo.app.home.recent

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.recent.data.PageItem
import io.mirozo.app.home.recent.data.RecentDataState
import io.mirozo.app.user.User

@OptIn(ExperimentalFoundationApi::class)
internal class GroupedPagesListBoxContent(
    private val listState: LazyListState,
    private val dataStateDelegate: State<RecentDataState>,
    private val items: List<PageItem>,
    private val titleAlpha: Float,
    private val shouldShowReferralBanner: Boolean,
    private val referralPageUrl: String,
    private val userDelegate: State<User?>,
    private val isReferralBannerDismissedDelegate: MutableState<Boolean>,
    private val context: Context,
    private val emptyStateTopOffset: Dp,
    private val groupedPages: List<GroupedPage>,
    private val selectedPageTokenDelegate: State<String?>,
    private val onPageClick: (PageItem, Int) -> Unit
) {
    @Composable
    operator fun invoke(
        boxScope: BoxScope,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 16.dp
            ),
        ) {
            // The title shows once loading has finished or whenever items already exist, so a
            // reload over cached pages keeps it. For example, with isLoading true and 3 items it
            // still shows.
            if (!dataStateDelegate.value.isLoading || items.isNotEmpty()) {
                item(
                    key = "all_tasks_title"
                ) {
                    GroupedPagesTitleItem(titleAlpha).invoke(this)
                }
            }
            // This uses the same visibility rule as the title, gated further by
            // shouldShowReferralBanner.
            if (shouldShowReferralBanner && (!dataStateDelegate.value.isLoading || items.isNotEmpty())) {
                item(
                    key = "referral_banner"
                ) {
                    InviteCardItem(
                        referralPageUrl,
                        userDelegate,
                        isReferralBannerDismissedDelegate,
                        context
                    ).invoke(this)
                }
            }
            // Loading skeleton
            if (dataStateDelegate.value.isLoading && items.isEmpty()) {
                // The skeleton uses the exact opposite of the title's condition, so the skeleton
                // and the title never appear together.
                item() {
                    pagesTabLoadingLargeLambda()
                }
            }
            // Empty state
            if (!dataStateDelegate.value.isLoading && items.isEmpty() && dataStateDelegate.value.error == null
            ) {
                // This row also requires no error, so a failed first load with no items shows
                // neither the skeleton nor the empty state.
                item() {
                    EmptyStateItem(emptyStateTopOffset).invoke(this)
                }
            }
            // Pages grouped by date
            var pageIndex = 0
            // pageIndex holds the sum of earlier group sizes. With groups of 3 and 2 pages, the
            // start offsets are 0 and 3, so the second group's first row reports position 3.
            for (group in groupedPages) {
                val groupStartIndex = pageIndex
                // Header keys come from dateKey, and lazy list keys must be unique, so two groups
                // must not share a dateKey.
                stickyHeader(
                    key = "header_${group.dateKey}"
                ) {
                    StickyDateHeader(group).invoke(this, 0)
                }
                val itemContent = GroupedPagesListItemLambda(
                    groupStartIndex,
                    group,
                    onPageClick,
                    selectedPageTokenDelegate
                )
                // Row keys come from the page id alone, so ids must be unique across all groups,
                // not just within one.
                items(
                    count = group.items.size,
                    key = { index: Int -> "item_${group.items[index].id}" },
                ) { index: Int ->
                    itemContent(this, index)
                }
                // The offset advances only after the group's rows are declared, so each group's
                // lambda sees its own start.
                pageIndex += group.items.size
            }
            // Loading more indicator at the bottom
            if (dataStateDelegate.value.isLoadingMore && dataStateDelegate.value.hasMore
            ) {
                // The spinner shows only while a further page is both being fetched and expected.
                item() {
                    pagesTabLoadingLambda()
                }
            }
            // End-of-list message (when no more items to load)
            if (!dataStateDelegate.value.hasMore && items.isNotEmpty()) {
                // The footer needs at least one item; with no items, the empty state or the
                // skeleton covers that case instead.
                item() {
                    pagesTabListEndLambda()
                }
            }
        }
    }
}
