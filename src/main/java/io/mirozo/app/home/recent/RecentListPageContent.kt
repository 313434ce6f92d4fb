/*
 * Switches the recent-list page between a search overlay and the pages tab, with a cross-fade
 * driven by isSearchActive. The caller owns the MutableState flags, and the handlers built here
 * write to them. Closing search clears the view model and lowers the search and focus flags. Page
 * and task navigation first set isDrawerOpen to false, and task navigation then also moves to the
 * Tasks tab.
 */
package io.mirozo.app.home.recent

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import io.mirozo.app.home.recent.data.PageItem
import io.mirozo.app.home.search.SearchOverlay
import io.mirozo.app.home.search.SearchResultItem
import io.mirozo.app.home.search.SearchViewModel
import io.mirozo.app.universedesign.R

@Composable
internal fun RecentListPageContent(
    searchViewModel: SearchViewModel,
    isSearchActive: MutableState<Boolean>,
    isSearchInputFocused: MutableState<Boolean>,
    isDrawerOpen: MutableState<Boolean>,
    onResultClick: (SearchResultItem) -> Unit,
    onAvatarClick: () -> Unit,
    onNavigateToTasks: (Boolean) -> Unit,
    navigateToTab: (RecentTab) -> Unit,
    onPageClick: (PageItem) -> Unit,
) {
    val contentBackground = colorResource(id = R.color.token_bg_mobile_bg_base)
    // Crossfade keys on isSearchActive.value, so any write to that flag from either branch's
    // handlers swaps the content over 200 ms.
    Crossfade(
        targetState = isSearchActive.value,
        modifier = Modifier.fillMaxSize().background(contentBackground),
        animationSpec = tween(durationMillis = 200),
        label = "drawerContent",
    ) { showSearch ->
        if (showSearch) {
            val handleResultClick = remember(onResultClick) { { item: SearchResultItem -> onResultClick(item) } }
            // Keyed only on the view model, so the lambda is rebuilt when a different view model
            // arrives; the two flags are read through their MutableState objects when it runs.
            val handleClearSearch = remember(searchViewModel) { { clearSearchAndHide(searchViewModel, isSearchActive, isSearchInputFocused) } }
            SearchOverlay(
                modifier = Modifier.fillMaxSize(),
                viewModel = searchViewModel,
                onResultClick = handleResultClick,
                onClose = handleClearSearch,
            )
        } else {
            // Both navigation handlers close the drawer before forwarding.
            val handleNavigateToTasks = remember(onNavigateToTasks, navigateToTab) {
                { mode: Boolean ->
                    isDrawerOpen.value = false
                    onNavigateToTasks(mode)
                    // Runs after onNavigateToTasks, so the caller receives the mode before the tab
                    // changes to Tasks.
                    navigateToTab(RecentTab.Tasks)
                }
            }
            val handlePageClick = remember(onPageClick) {
                { item: PageItem ->
                    isDrawerOpen.value = false
                    onPageClick(item)
                }
            }
            // Passing true shows the search overlay through the Crossfade; false keeps the pages
            // tab.
            val handleSearchToggle = remember { { shouldSearch: Boolean -> updateSearchActive(isSearchActive, shouldSearch) } }
            PagesTabContent(
                onAvatarClick = onAvatarClick,
                onNavigateToTasks = handleNavigateToTasks,
                onViewPages = handlePageClick,
                onShowTeamModal = handleSearchToggle,
            )
        }
    }
}

private fun clearSearchAndHide(
    searchViewModel: SearchViewModel,
    isSearchActive: MutableState<Boolean>,
    isSearchInputFocused: MutableState<Boolean>,
) {
    // Clears the view model first, then lowers both flags; the change to the active flag makes the
    // Crossfade return to the pages tab.
    searchViewModel.clear()
    isSearchActive.value = false
    isSearchInputFocused.value = false
}

private fun updateSearchActive(isSearchActive: MutableState<Boolean>, active: Boolean) {
    isSearchActive.value = active
}
