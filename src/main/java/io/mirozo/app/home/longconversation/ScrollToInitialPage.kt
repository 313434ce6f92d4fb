/*
 * Moves the pager to the last card. The first call jumps there at once and sets the caller-owned
 * flag. Once the flag is set, each later call animates there instead.
 */
package io.mirozo.app.home.longconversation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

suspend fun scrollToInitialPage(
    pagerState: PagerState,
    multiCardState: MultiCardUiState,
    hasScrolledToInitialPage: MutableState<Boolean>
) {
    val lastPageIndex = multiCardState.cards.size - 1
    if (!hasScrolledToInitialPage.value) {
        pagerState.scrollToPage(lastPageIndex)
        hasScrolledToInitialPage.value = true
    } else {
        pagerState.animateScrollToPage(lastPageIndex)
    }
}
