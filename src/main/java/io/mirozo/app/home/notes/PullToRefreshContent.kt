/*
 * Lays out the notes tab as a two-column staggered grid that fills its Box. Items come in a fixed
 * order: an optional recovery banner, an optional title, an optional introduction entry, one cell
 * per note in dataState, then an optional loading-more row. Each note cell renders through
 * NotesListItem, which gets its index, the shared selection set and the view model.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.notes.data.NotesDataState
import io.mirozo.app.home.notes.viewmodel.NotesViewModel

/**
 * Pull-to-refresh 内容区域
 */
@Composable
private fun BoxScope.PullToRefreshContent(
    gridState: LazyStaggeredGridState,
    hasRecoveryTasks: State<Boolean>,
    onRecoveryBannerClick: () -> Unit,
    showTitle: Boolean,
    titleAlpha: Float,
    showIntroductionEntry: Boolean,
    onIntroductionClick: () -> Unit,
    onIntroductionDismiss: () -> Unit,
    dataState: State<NotesDataState>,
    selectedTokens: Set<String>,
    context: android.content.Context,
    isSelectionMode: Boolean,
    notesViewModel: NotesViewModel,
    onNoteClick: (token: String, noteId: String) -> Unit,
    onSelectionModeChange: (Boolean) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // 瀑布流列表
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 0.dp),
            verticalItemSpacing = 12.dp,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // 录音恢复提示卡片：最顶部(或标题上方)
            if (hasRecoveryTasks.value) {
                // FullLine span stretches the banner over both columns; it is emitted only while
                // hasRecoveryTasks is true, and reading that State here recomposes the grid
                // content when it flips.
                item(key = "recovery_banner", span = StaggeredGridItemSpan.FullLine) {
                    RecoveryBanner(
                        onClick = onRecoveryBannerClick
                    )
                }
            }

            // 标题作为列表项，支持透明度变化
            if (showTitle) {
                // Also full-width; titleAlpha is passed straight through, so the caller controls
                // the fade.
                item(key = "memos_title", span = StaggeredGridItemSpan.FullLine) {
                    MemosTitle(titleAlpha)
                }
            }

            // Introduction 入口
            if (showIntroductionEntry) {
                // No span is given, so the entry takes a single column cell next to the first note
                // instead of a whole row.
                item(key = "memo_introduction_entry") {
                    MemoIntroductionEntry(
                        onClick = onIntroductionClick,
                        onDismiss = onIntroductionDismiss
                    )
                }
            }

            // Count and keys both read dataState.value; each key is the token plus the hashCode,
            // e.g. token "a1" with hash 42 gives "a1_42". Keys must be unique across the grid, and
            // a note whose hashCode changes gets a new key, so Compose treats it as a new item and
            // drops its remembered state.
            items(
                count = dataState.value.notes.size,
                key = { index ->
                    val note = dataState.value.notes[index]
                    "${note.token}_${note.hashCode()}"
                }
            ) { index ->
                NotesListItem(
                    dataState = dataState,
                    selectedTokens = selectedTokens,
                    context = context,
                    isSelectionMode = isSelectionMode,
                    notesViewModel = notesViewModel,
                    onNoteClick = onNoteClick,
                    onSelectionModeChange = onSelectionModeChange,
                    index = index
                )
            }

            // 分页加载指示器
            if (dataState.value.isLoadingMore &&
                dataState.value.hasMore) {
                // Added only when both flags are true; with isLoadingMore true but hasMore false
                // no row appears. No key is given, so the item falls back to Compose's default
                // position-based key.
                item(span = StaggeredGridItemSpan.FullLine) {
                    LoadingMoreIndicator()
                }
            }
        }
    }
}
