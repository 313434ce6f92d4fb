/*
 * Wraps the recent-pages list in a pull-to-refresh container. It must be invoked inside a
 * BoxWithConstraints scope, because the empty-state offset is taken from the available height. On
 * each composition it builds a GroupedPagesListBoxContent from the values it was given and shows
 * it as the container's content. Pulling calls refreshData on the view model, and the indicator
 * follows the data state's isRefreshing flag, so the spinner stops only when that flag is cleared.
 */
package io.mirozo.app.home.recent

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import io.mirozo.app.home.recent.data.PageItem
import io.mirozo.app.home.recent.data.RecentDataState
import io.mirozo.app.home.recent.viewmodel.RecentListViewModel
import io.mirozo.app.user.User

@OptIn(ExperimentalMaterial3Api::class)
internal class GroupedPagesListRefreshLambda(
    private val viewModel: RecentListViewModel,
    private val pullToRefreshState: PullToRefreshState,
    private val dataStateDelegate: State<RecentDataState>,
    private val listState: LazyListState,
    private val items: List<PageItem>,
    private val titleAlpha: Float,
    private val shouldShowReferralBanner: Boolean,
    private val referralPageUrl: String,
    private val userDelegate: State<User?>,
    private val isReferralBannerDismissedDelegate: MutableState<Boolean>,
    private val context: Context,
    private val groupedPages: List<GroupedPage>,
    private val selectedPageTokenDelegate: State<String?>,
    private val onPageClick: (PageItem, Int) -> Unit
) {
    @Composable
    operator fun invoke(
        constraintsScope: BoxWithConstraintsScope,
    ) {
        // Empty state is pushed down by a quarter of the available height
        val emptyStateTopOffset = constraintsScope.maxHeight * 0.25f
        // The content object is rebuilt on every recomposition with the current constructor
        // values. For example, a maxHeight of 800dp gives an empty-state offset of 200dp.
        val boxContent = GroupedPagesListBoxContent(
            listState,
            dataStateDelegate,
            items,
            titleAlpha,
            shouldShowReferralBanner,
            referralPageUrl,
            userDelegate,
            isReferralBannerDismissedDelegate,
            context,
            emptyStateTopOffset,
            groupedPages,
            selectedPageTokenDelegate,
            onPageClick
        )
        // isRefreshing is read here during composition, so a change in the data state recomposes
        // this box and updates the indicator.
        PullToRefreshBox(
            isRefreshing = dataStateDelegate.value.isRefreshing,
            onRefresh = { viewModel.refreshData() },
            modifier = Modifier.fillMaxSize(),
            state = pullToRefreshState,
            content = {
                boxContent(this)
            },
        )
    }
}
