package io.mirozo.app.home.recent

import androidx.compose.foundation.pager.PagerState

/**
 * Scroll the inner tab pager to the target tab.
 */
internal suspend fun scrollToTab(pagerState: PagerState, tab: RecentTab) {
    // Page index is the enum ordinal, so RecentTab order must match the pager's pages.
    pagerState.scrollToPage(tab.ordinal)
}
