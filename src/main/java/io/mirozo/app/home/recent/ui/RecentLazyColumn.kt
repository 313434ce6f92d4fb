/*
 * Shows the recent-items list inside a pull-to-refresh container, with every flag and item read
 * from the view model found through a composition local. The item list is deduplicated by id
 * before it is rendered. A derived flag that checks how close the scroll is to the end starts the
 * next page load. Separate effects scroll to the top after a refresh or when the view model asks
 * for it, and clear input focus when a scroll starts. Error, footer and empty-state rows are added
 * around the data rows depending on the current loading flags.
 */
package io.mirozo.app.home.recent.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.home.R
import io.mirozo.app.home.recent.LocalRecentListViewModel
import io.mirozo.app.home.recent.data.PageItem
import io.mirozo.app.home.recent.data.RecentDataState
import io.mirozo.app.universedesign.R as UniverseDesignR
import logging.Logger2
import buildinfo.AppBuildConstants

/**
 * Log tag shared by every Logger2 call in this file.
 */
private const val TAG = "RecentLazyColumn"

/**
 * Shows the formatted error text in red above a retry button, spaced 16dp apart and centred
 * horizontally.
 */
@Composable
private fun ErrorContent(
    message: String,
    onRetry: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The raw error message fills the "content" argument of the localized ICU pattern.
        val icuErrorMsgTips = ICUUtils.icuFormat(
            LocalContext.current,
            stringResource(R.string.Axon_Mobile_ErrorMsg_Error),
            "content", message
        )
        Text(
            text = icuErrorMsgTips,
            color = Color.Red,
            fontSize = 14.sp
        )
        Button(onClick = onRetry) {
            // Retry button content
        }
    }
}

/**
 * Recent LazyColumn component with infinite scroll and loading states management
 *
 * Features:
 * - Infinite scroll with proper trigger mechanism
 * - Loading states: initial, loading more, no more data
 * - Error handling and retry functionality
 */
@Composable
fun RecentLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    itemContent: @Composable (PageItem) -> Unit
) {
    // The view model comes from the composition local, not from a parameter, so an ancestor must
    // provide it.
    val viewModel = LocalRecentListViewModel.current
    // Collecting as state makes each new RecentDataState emission recompose this function.
    val dataState by viewModel.dataState.collectAsState()
    val focusManager = LocalFocusManager.current
    // LazyColumn keys must be unique, so rows with repeated ids are removed first. This is
    // recomputed only when the items list changes. Example: ids a, b, a, c become a, b, c, and one
    // dropped id is logged.
    val items =
        remember(dataState.items) {
            val original = dataState.items
            val uniq = HashSet<String>()
            val res =
                original.filterTo(ArrayList()) { uniq.add(it.id) }
            if (res.size != original.size) {
                Logger2.warn(
                    TAG,
                    "Dropped ${original.size - res.size} duplicate id(s) before LazyColumn render",
                    null
                )
            }
            res
        }

    // 无限滚动状态
    val shouldLoadMore = remember(dataState) {
        // The layout info read inside makes this re-evaluate during scrolling, but readers see
        // only changes in its result. Keying remember on dataState rebuilds it, so it always
        // checks the latest loading flags.
        derivedStateOf {
            shouldLoadMore(state, dataState)
        }
    }

    // 设置监听器来加载更多
    LaunchedEffect(shouldLoadMore.value) {
        // The effect is keyed on the boolean, so it runs once each time the flag turns from false
        // to true. It does not request again while the flag stays true.
        if (shouldLoadMore.value) {
            viewModel.loadMoreData()
        }
    }

    // 当刷新完成时滚动到顶部
    LaunchedEffect(dataState.isRefreshing) {
        // 当刷新完成且列表不在顶部时，滚动到顶部
        if (!dataState.isRefreshing && state.firstVisibleItemIndex > 0) {
            // This suspends inside the effect, so a new isRefreshing value cancels a scroll that
            // is still running.
            state.animateScrollToItem(0)
        }
    }

    // 监听shouldScrollToTop状态，滚动到顶部
    LaunchedEffect(dataState.shouldScrollToTop) {
        // The flag is cleared only after the animated scroll ends. This lets a later true value
        // change the key and run the effect again.
        if (dataState.shouldScrollToTop) {
            Logger2.info(TAG, "Scrolling to top due to RecentDocumentsCallback", null)
            state.animateScrollToItem(0)
            // 重置状态
            viewModel.clearScrollToTopState()
        }
    }

    // 监听列表滚动开始，立即失去焦点
    LaunchedEffect(state.isScrollInProgress) {
        if (state.isScrollInProgress) {
            Logger2.info(TAG, "Scroll started, clearing input focus", null)
            // Any scroll gesture drops focus from whichever input field holds it.
            focusManager.clearFocus()
        }
    }
    // 添加下拉刷新状态
    val refreshState = rememberPullToRefreshState()
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val screenHeight = maxHeight
        // Example: with a maxHeight of 800dp, the empty-state content starts 200dp below the top.
        val emptyStateTopOffset = screenHeight * 0.25f // Position at 25% from top
        // The indicator follows dataState.isRefreshing. A pull gesture only asks the view model to
        // refresh and does not set the flag here.
        PullToRefreshBox(
            isRefreshing = dataState.isRefreshing,
            onRefresh = { viewModel.refreshData() },
            modifier = Modifier.fillMaxSize(),
            state = refreshState
        ) {
            // Besides the data rows, this list can hold error, loading, footer and empty-state
            // rows. These count toward totalItemsCount in shouldLoadMore.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = state,
                contentPadding = PaddingValues(
                    start = 13.dp,
                    top = 24.dp,
                    end = 13.dp,
                    bottom = 135.dp
                ),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // 初始错误显示
                val error = dataState.error
                // The error row appears only when there are no items. An error that happens while
                // items are shown is not rendered in this list.
                if (error != null && dataState.items.isEmpty()) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 32.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Retry clears the error before asking for the first page again.
                            ErrorContent(
                                message = error,
                                onRetry = {
                                    viewModel.clearError()
                                    viewModel.loadInitialData()
                                }
                            )
                        }
                    }
                }

                // 初始加载指示器
                if (dataState.isLoading && dataState.items.isEmpty()) {
                    item {
                    }
                }

                // 正常项目
                items(
                    count = items.size,
                    key = { index -> items[index].id }
                ) { index ->
                    val item = items[index]
                    // Rows and their keys come from the deduplicated list, while the conditions
                    // around them check the raw dataState.items.
                    itemContent(item)
                }

                // 加载更多指示器
                if (dataState.isLoadingMore && dataState.hasMore) {
                    // This row is added only while a next page is loading and more pages remain.
                    item { }
                }

                // "没有更多数据" 提示
                if (!dataState.hasMore && dataState.items.isNotEmpty()) {
                    // This footer row appears once no more pages remain and at least one item
                    // exists.
                    item { }
                }

                // 空状态（仅在没有加载和错误时显示）
                if (!dataState.isLoading && dataState.items.isEmpty() && dataState.error == null) {
                    // The empty state needs no load in progress, no items and no error, so it
                    // never appears alongside the error row.
                    item {
                        Column(
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .padding(top = emptyStateTopOffset),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.mino_icon_illustration),
                                contentDescription = null,
                                modifier = Modifier.size(166.dp)
                            )
                            Spacer(modifier = Modifier.height(14.dp))
                            // The app name constant fills the "appName" argument of the
                            // empty-state pattern.
                            val tips = ICUUtils.icuFormat(
                                LocalContext.current,
                                stringResource(R.string.Axon_MobileNewPage_Empty),
                                "appName", AppBuildConstants.APP_NAME
                            )
                            Text(
                                text = tips,
                                color = colorResource(UniverseDesignR.color.neutral_n400),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400,
                                textAlign = TextAlign.Center,
                                lineHeight = 26.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Determines if more data should be loaded based on scroll position
 *
 * 当最后可见项距列表底部不足3个item时触发加载下一页
 *
 * @param lazyListState 列表状态
 * @param dataState 数据状态
 * @return 是否应该加载更多数据
 */
private fun shouldLoadMore(
    lazyListState: LazyListState,
    dataState: RecentDataState
): Boolean {
    // 获取布局信息
    val layoutInfo = lazyListState.layoutInfo
    // This counts every row in the list, including the extra status rows, not just data items.
    val totalItemsNumber = layoutInfo.totalItemsCount
    // This turns the zero-based index into a count of rows through the last visible one. With
    // nothing visible, it becomes 1.
    val lastVisibleItemIndex =
        (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) + 1

    Logger2.debug(
        TAG,
        "RecentLazyColumn lastVisibleItemIndex: $lastVisibleItemIndex, totalItemsNumber: $totalItemsNumber",
        null
    )
    // Example: with 20 rows and last visible index 17, the count is 18, which is greater than 17,
    // so loading starts. At index 16, 17 is not greater than 17, so it does not. With an empty
    // list the total is 0, so it is false.
    return !dataState.isLoadingMore &&  // 不在加载更多数据时
            dataState.hasMore &&  // 还有更多数据
            lastVisibleItemIndex > totalItemsNumber - 3 &&  // 当滚动到距底部3个item以内时触发加载
            totalItemsNumber > 0
}
