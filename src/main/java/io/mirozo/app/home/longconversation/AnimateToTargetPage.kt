/*
 * Suspends until the pager finishes animating to the given page index.
 */
package io.mirozo.app.home.longconversation

import androidx.compose.foundation.pager.PagerState

suspend fun animateToTargetPage(pagerState: PagerState, targetPage: Int) {
    pagerState.animateScrollToPage(targetPage)
}
