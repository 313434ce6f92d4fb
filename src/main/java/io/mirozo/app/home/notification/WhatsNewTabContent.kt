package io.mirozo.app.home.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R as DesignR
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.bytedance.axon.axon_android.NoticeMessageUi
import com.bytedance.axon.axon_android.ReadStatus
import io.mirozo.app.home.notification.data.NotificationDataState
import io.mirozo.app.home.R.drawable
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.Logger2

/**
 * Footer marking the end of the list. The LazyItemScope receiver means it can only be placed
 * inside a lazy list item.
 */
@Composable
private fun LazyItemScope.WhatsNewListEnd() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(io.mirozo.app.home.R.string.Axon_Common_ListEnd_Text),
            color = colorResource(id = DesignR.color.neutral_n300),
            fontSize = 12.sp,
        )
    }
}

/**
 * Loading row for the same list. It has the same full width and 16dp vertical padding as the
 * list-end footer, so the two look alike at the bottom.
 */
@Composable
private fun LazyItemScope.WhatsNewProgress() {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(id = DesignR.color.neutral_n400),
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Render the What's New tab content - displays system changelog announcements.
 * Automatically handles loading and empty states.
 *
 * @param modifier Modifier for all alignment/sizing of the tab content
 * @param viewModel The NotificationCenterViewModel
 */
@Composable
fun WhatsNewTabContent(
    modifier: Modifier = Modifier,
    viewModel: NotificationCenterViewModel
) {
    val context = LocalContext.current

    // Collect the changelog state from the ViewModel
    val changelogState by viewModel.changelogState.collectAsState()

    // Callbacks
    val onLoadMore: () -> Unit = { viewModel.loadMoreData() }
    val onMarkAsRead: (List<String>) -> Unit = { ids -> viewModel.markAsRead(ids) }
    // Captures the composition's Context so a click can open the notification.
    val onItemClick: (NoticeMessageUi) -> Unit = { notification -> openNotification(context, notification) }

    WhatsNewTabContentInternal(
        modifier = modifier,
        state = changelogState,
        onLoadMore = onLoadMore,
        onMarkAsRead = onMarkAsRead,
        onItemClick = onItemClick
    )
}

/**
 * Render the What's New tab content with explicit state and callbacks.
 *
 * @param modifier Modifier for all alignment/sizing of the tab content
 * @param state The NotificationDataState representing changelog data
 * @param onLoadMore Callback when the list should load more changelog entries
 * @param onMarkAsRead Callback when entries should be marked as read once they are visible
 * @param onItemClick Callback when a notification item is clicked
 */
@Composable
private fun WhatsNewTabContentInternal(
    modifier: Modifier = Modifier,
    state: NotificationDataState,
    onLoadMore: () -> Unit,
    onMarkAsRead: (List<String>) -> Unit,
    onItemClick: (NoticeMessageUi) -> Unit
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The branches are checked in order, so loading with no items shows the spinner before the
        // empty check runs.
        when {
            // Show loading state when changelog data is loading
            state.isLoading && state.items.isEmpty() -> {
                LoadingState()
            }

            // Show empty state when there are no changelog entries
            state.isEmpty -> {
                EmptyState()
            }

            // Show the changelog content list
            else -> {
                NotificationList(state, onLoadMore, onMarkAsRead, onItemClick)
            }
        }
    }
}

/**
 * Render loading state for What's New tab.
 * Shows a simple centered loading indicator.
 */
@Composable
private fun LoadingState() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = colorResource(R.color.neutral_n400),
            strokeWidth = 2.dp
        )
    }
}

/**
 * Render empty state when there are no changelog entries.
 * Shows an icon as a visual indicator.
 */
@Composable
private fun EmptyState() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Icon placeholder for empty state
            Icon(
                painter = painterResource(drawable.mino_icon_notification_outlined),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = colorResource(R.color.neutral_n300)
            )

            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Render the changelog content list with marking as read support.
 *
 * @param state The NotificationDataState representing changelog data
 * @param onLoadMore Callback when the list should load more changelog entries
 * @param onMarkAsRead Callback when entries should be marked as read once they are visible
 * @param onItemClick Callback when a changelog item is clicked
 */
@Composable
private fun NotificationList(
    state: NotificationDataState,
    onLoadMore: () -> Unit,
    onMarkAsRead: (List<String>) -> Unit,
    onItemClick: (NoticeMessageUi) -> Unit
) {
    val listState = rememberLazyListState()
    // A plain set that triggers no recomposition. It stops an id from being sent twice while its
    // readStatus is still Unread. It lasts across recompositions but is lost when the list leaves
    // composition.
    val markedAsReadIds = remember { mutableSetOf<String>() }

    // Load more changelog entries when near the end
    val shouldLoadMore by remember(state) {
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With no visible items the index falls back to 0. Example: 20 items and last visible
            // index 19 gives true unless a load is running.
            lastVisibleIndex >= state.items.lastIndex && !state.isLoading
        }
    }
    // Keyed on the boolean, so the load runs once each time the flag turns true, not on every
    // recomposition while it stays true.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onLoadMore.invoke()
        }
    }

    // Mark items as read once they are mostly visible,
    // observing the list layout via snapshotFlow
    LaunchedEffect(listState, state.items) {
        snapshotFlow { listState.layoutInfo }
            .distinctUntilChanged()
            .collectLatest { layoutInfo ->
                // Guard against zero/invalid viewport
                val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
                // A viewport of zero or negative height occurs before the first measure; no ratio
                // is meaningful then.
                if (viewportHeight <= 0) return@collectLatest

                val itemsToMark = mutableListOf<String>()

                Logger2.log("WhatsNewTabContent", "visibleItemsInfo count: ${layoutInfo.visibleItemsInfo.size}, viewportStart: ${layoutInfo.viewportStartOffset}, viewportEnd: ${layoutInfo.viewportEndOffset}", null)

                for (visibleItem in layoutInfo.visibleItemsInfo) {
                    // Guard against out-of-bounds index
                    val index = visibleItem.index
                    // Layout info can lag behind a shorter list, so a visible index may point past
                    // the end; such items are skipped, not read.
                    if (index >= state.items.size) continue

                    val notification = state.items[index]

                    val itemInfo = "Item[$index] noticeId=${notification.noticeId}, readStatus=${notification.readStatus}, offset=${visibleItem.offset}, size=${visibleItem.size}"
                    Logger2.log("WhatsNewTabContent", itemInfo, null)

                    // Only mark unread changelog entries as read
                    if (notification.readStatus != ReadStatus.Unread) {
                        Logger2.log("WhatsNewTabContent", "  -> Skipped: already read", null)
                        continue
                    }

                    // Skip if already marked locally
                    if (markedAsReadIds.contains(notification.noticeId)) {
                        Logger2.log("WhatsNewTabContent", "  -> Skipped: already marked locally", null)
                        continue
                    }

                    // Calculate actual visibility ratio
                    val itemStart = visibleItem.offset
                    // Example: viewport 0..1000, item offset 900 and size 250 gives visible
                    // 900..1000, so 100 / 250 = 0.4 and the item is not marked. At offset 700 it
                    // gives 250 / 250 = 1.0.
                    val itemEnd = visibleItem.offset + visibleItem.size
                    val visibleStart = maxOf(itemStart, layoutInfo.viewportStartOffset)
                    val visibleEnd = minOf(itemEnd, layoutInfo.viewportEndOffset)
                    val visibleHeight = maxOf(0, visibleEnd - visibleStart)
                    val itemHeight = visibleItem.size
                    // Guard against zero height
                    val visibilityRatio = if (itemHeight > 0) visibleHeight / itemHeight.toFloat() else 0f

                    Logger2.log("WhatsNewTabContent", "  -> visibilityRatio=$visibilityRatio (threshold=0.8)", null)

                    // Mark as read if 80% or more is visible
                    if (visibilityRatio >= 0.8f) {
                        val noticeId: String = notification.noticeId
                        itemsToMark.add(noticeId)
                        markedAsReadIds.add(noticeId)
                        Logger2.log("WhatsNewTabContent", "  -> Added to markAsRead list", null)
                    }
                }

                if (itemsToMark.isNotEmpty()) {
                    Logger2.log("WhatsNewTabContent", "Marking ${itemsToMark.size} notifications as read", null)
                    // Sends one batched call per layout pass, never an empty list.
                    onMarkAsRead.invoke(itemsToMark)
                }
            }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keys must be unique, and Compose throws on a duplicate noticeId. Keys also keep item
        // state tied to an entry when the list changes.
        items(
            items = state.items,
            key = { notification: NoticeMessageUi ->
                notification.noticeId
            }
        ) { notification: NoticeMessageUi ->
            NotificationItem(
                item = notification,
                onClick = {
                    onItemClick.invoke(notification)
                }
            )
        }
    }
}

/**
 * One notice: its title (or the sender's name), a line of its text and its time; an unread notice
 * carries a dot.
 */
@Composable
private fun NotificationItem(item: NoticeMessageUi, onClick: () -> Unit) {
    val data = item.content.data
    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (item.readStatus == ReadStatus.Unread) {
            Box(Modifier.padding(top = 6.dp).size(6.dp).background(colorResource(R.color.primary_pri500), CircleShape))
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = data.title ?: data.name ?: item.sourceTitle.orEmpty(),
                color = colorResource(R.color.token_text_title),
                fontSize = 15.sp,
                maxLines = 2,
            )
            val summary = data.summary.joinToString("") { it.text }.ifBlank { data.quote.orEmpty() }
            if (summary.isNotBlank()) {
                Text(text = summary, color = colorResource(R.color.token_text_caption), fontSize = 13.sp, maxLines = 3)
            }
            Text(
                text = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT)
                    .format(java.util.Date(item.noticeTime * 1000)),
                color = colorResource(R.color.token_text_placeholder),
                fontSize = 12.sp,
            )
        }
    }
}

/** Opens a notice: its link in the in-app browser, app links through the deep-link manager. */
private fun openNotification(context: android.content.Context, notice: NoticeMessageUi) {
    val url = notice.sourceUrl ?: return
    io.mirozo.app.home.utils.UrlLauncher(io.mirozo.app.deeplink.DeepLinkManager.instance()).openUrl(context, url)
}
