/*
 * Renders a full-screen search overlay backed by SearchViewModel. It collects the view model's
 * query and data state as Compose state, passes typing, clearing and submit events from the input
 * bar back to the view model or the caller, and shows a first-load spinner, a paged result list or
 * an empty message. The list's scroll position decides when the view model is asked for the next
 * page. A result click clears focus, logs an analytics event and hands the item to the caller.
 * Closing clears the view model before calling onClose.
 */
package io.mirozo.app.home.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

@Composable
fun SearchOverlay(
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel,
    onResultClick: (SearchResultItem) -> Unit,
    onClose: () -> Unit,
    onSearchAction: (String) -> Unit = {},
) {
    val focusManager = LocalFocusManager.current
    val primaryColor = colorResource(R.color.primary_pri500)
    val searchQuery by viewModel.searchQuery.collectAsState()
    val dataState by viewModel.dataState.collectAsState()
    val listState = rememberLazyListState()
    // Load the next page once the last visible item is within three of the end
    LaunchedEffect(listState) {
        // snapshotFlow re-runs this block whenever the layout info it reads changes.
        // distinctUntilChanged plus filter then let loadMore fire only when the flag flips from
        // false to true, not on every scroll frame while it stays true.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val totalItemsCount = layoutInfo.totalItemsCount
            // If no item is visible yet, the index defaults to 0.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // For example, with 20 items and the last visible index at 17, 17 >= 20 - 3 is true,
            // so a load is triggered. The totalItemsCount > 0 check matters for an empty list: 0
            // >= -3 would otherwise request a page before any results exist.
            lastVisibleIndex >= totalItemsCount - 3 && totalItemsCount > 0
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { viewModel.loadMore() }
    }

    // This interaction source is paired with indication = null below, so tapping the background
    // clears focus without showing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The lambda is remembered per focus manager so the clickable modifier gets the same instance
    // across recompositions.
    val clearFocus = remember(focusManager) { { focusManager.clearFocus() } }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_base))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clearFocus,
            )
            .windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keying these lambdas on viewModel keeps SearchInputBar's callbacks stable across
            // recompositions. The onSubmit lambda is rebuilt on each recomposition and sends the
            // searchQuery value read in that composition.
            val onQueryChange = remember(viewModel) { { query: String -> viewModel.updateQuery(query) } }
            val onClear = remember(viewModel) { { viewModel.clear() } }
            SearchInputBar(
                modifier = Modifier.weight(1f),
                query = searchQuery,
                onQueryChange = onQueryChange,
                onClear = onClear,
                autoFocus = true,
                onSubmit = { onSearchAction(searchQuery) },
            )
            Spacer(modifier = Modifier.width(12.dp))
            GradientIconButton(
                icon = painterResource(CommonUiR.drawable.mino_icon_close_outlined),
                onClick = remember(viewModel, onClose) {
                    {
                        // The view model is cleared before onClose runs, so its query and results
                        // are reset as the caller dismisses the overlay.
                        viewModel.clear()
                        onClose()
                    }
                },
                contentDescription = "Close",
                tint = colorResource(R.color.neutral_n600),
                height = 40.dp,
                iconSize = 20.dp,
            )
        }
        // 结果列表
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Branch order matters here. The centred spinner shows only while a load runs with
            // nothing to display. Once results exist, loading shows a footer spinner instead. If
            // no branch matches, such as a blank query or no finished search, the area stays
            // empty.
            when {
                dataState.isLoading && dataState.results.isEmpty() -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(16.dp),
                            color = primaryColor,
                        )
                    }
                }
                dataState.results.isNotEmpty() -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                    ) {
                        // The index becomes the "position" analytics field. A null taskToken is
                        // logged as an empty string, and entity_type is "message" or "obj"
                        // depending on isMessageType.
                        itemsIndexed(dataState.results) { index, item ->
                            SearchResultRow(
                                item = item,
                                onClick = {
                                    focusManager.clearFocus()
                                    val taskToken = item.taskToken.orEmpty()
                                    val entityType = if (item.isMessageType) "message" else "obj"
                                    val messageId = if (item.isMessageType) item.messageId else null
                                    val params = mutableMapOf<String, Any>(
                                        "task_token" to taskToken,
                                        "entity_type" to entityType,
                                        "position" to index,
                                    )
                                    if (messageId != null) {
                                        // messageId is added only for message-type items with a
                                        // non-null id, because the map's value type Any does not
                                        // accept null.
                                        params["messageId"] = messageId
                                    }
                                    AppLogEventSink.onEvent("axon_mobile_search_page_click", params)
                                    onResultClick(item)
                                },
                            )
                        }
                        // Footer spinner while the next page loads
                        if (dataState.isLoading) {
                            // This footer item counts toward totalItemsCount, so while it is shown
                            // the load-more threshold sits one item later.
                            item {
                                Box(
                                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.height(24.dp),
                                        color = primaryColor,
                                        strokeWidth = 2.dp,
                                    )
                                }
                            }
                        }
                    }
                }
                // hasSearched keeps the empty message hidden until a search has finished. A blank
                // query hides it too, even if the last search found nothing.
                searchQuery.isNotBlank() && dataState.results.isEmpty() && !dataState.isLoading && dataState.hasSearched -> {
                    SearchEmptyState()
                }
            }
        }
    }
}

/** Shown when a finished search found nothing. */
@Composable
private fun SearchEmptyState() {
    // The message is pinned to the top centre, 48dp down, rather than centred vertically.
    Box(modifier = Modifier.fillMaxSize().padding(top = 48.dp), contentAlignment = Alignment.TopCenter) {
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(io.mirozo.app.home.R.string.Axon_Search_NoResults_EmptyState),
            color = colorResource(R.color.token_text_caption),
            fontSize = 14.sp,
        )
    }
}
