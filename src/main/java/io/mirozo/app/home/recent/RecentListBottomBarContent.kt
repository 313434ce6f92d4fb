/*
 * Wraps HomeBottomBar in a Box padded by the bottom safe area, passing the selected tab and its
 * callback through unchanged.
 */
package io.mirozo.app.home.recent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun RecentListBottomBarContent(
    selectedTab: RecentTab,
    onTabSelected: (RecentTab) -> Unit,
    bottomSafeArea: Dp,
) {
    Box(
        modifier = Modifier.padding(bottom = bottomSafeArea),
        contentAlignment = Alignment.TopStart,
    ) {
        HomeBottomBar(
            selectedTab = selectedTab,
            onTabSelected = onTabSelected,
        )
    }
}
