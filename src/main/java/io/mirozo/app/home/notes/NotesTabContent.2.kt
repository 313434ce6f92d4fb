package io.mirozo.app.home.notes

import android.widget.Toast
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import io.mirozo.app.home.recent.LocalNotesViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotesListContent(
    modifier: Modifier = Modifier,
    selectionMode: Boolean? = null,
    onNoteLongClick: (Note) -> Unit = {},
    onNoteClick: (Note, Boolean) -> Unit,
    onHeaderClick: () -> Unit = {},
    gridState: LazyStaggeredGridState = rememberLazyStaggeredGridState(),
    showHeader: Boolean = false,
    contentAlpha: Float = 1.0f,
    emptyContent: (@Composable ColumnScope.() -> Unit)? = null,
    compact: Boolean = false,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    val notesViewModel = LocalNotesViewModel.current
    val isSelectionMode by notesViewModel.isSelectionMode.collectAsState()
    val selectedNotes by notesViewModel.selectedNotes.collectAsState()
    // An explicit selection mode overrides the one held by the view model
    val inSelectionMode = selectionMode ?: isSelectionMode
    // Built as a set so each item's lookup is constant time. It is rebuilt only when selectedNotes
    // changes.
    val selectedTokens = remember(selectedNotes) {
        selectedNotes.map { it.token }.toSet()
    }
    val dataState by notesViewModel.dataState.collectAsState()
    val hasRecoveryTasks by notesViewModel.hasRecoveryTasks.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so one collector lives as long as this composable. The context captured here
    // is the one from first composition.
    LaunchedEffect(Unit) {
        notesViewModel.recoveryEvent.collect { event ->
            Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
        }
    }

    LaunchedEffect(dataState.notes) {
    }

    // Keyed on dataState so the derived read is rebuilt with fresh loading flags. It reads
    // gridState.layoutInfo, so it also updates on scroll. With 20 items and index 19 visible, 19
    // >= 19 is true. With no items, 0 >= -1 is true whenever not loading.
    val shouldLoadMore by remember(dataState) {
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            !dataState.isLoading && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }

    // Keyed on the boolean, so loadMore runs only when the value turns true. It does not run again
    // while the value stays true.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            notesViewModel.loadMore()
        }
    }

    // Return to the top once a refresh has finished
    LaunchedEffect(dataState.isRefreshing) {
        // Also runs on first composition, but scrolls only when the grid is not already at the
        // top.
        if (!dataState.isRefreshing && gridState.firstVisibleItemIndex > 0) {
            gridState.animateScrollToItem(0)
        }
    }

    LaunchedEffect(hasRecoveryTasks) {
        if (hasRecoveryTasks) {
            // Jumps without animation when recovery tasks appear.
            gridState.scrollToItem(0)
        }
    }

    // Shared by both refresh boxes, so the pull state survives switching between the empty view
    // and the grid.
    val pullToRefreshState = rememberPullToRefreshState()

    Box(modifier = modifier.fillMaxSize()) {
        if (dataState.notes.isEmpty() && dataState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (dataState.notes.isEmpty() && !dataState.isLoading) {
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                PullToRefreshBox(
                    isRefreshing = dataState.isRefreshing,
                    onRefresh = { notesViewModel.refresh() },
                    state = pullToRefreshState,
                ) {
                    // The minimum height of the box and the vertical scroll let the empty view
                    // fill the screen and still take the pull gesture.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = maxHeight)
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // With no emptyContent the area is blank but can still be pulled to
                        // refresh.
                        emptyContent?.invoke(this)
                    }
                }
            }
        } else {
            PullToRefreshBox(
                isRefreshing = dataState.isRefreshing,
                onRefresh = { notesViewModel.refresh() },
                modifier = Modifier.fillMaxSize(),
                state = pullToRefreshState,
            ) {
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    state = gridState,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Tokens serve as item keys, so they must be unique within the list. Compose
                    // rejects duplicate keys in a lazy layout.
                    items(dataState.notes, key = { it.token }) { note ->
                        val isSelected = note.token in selectedTokens
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(4.dp)
                                .combinedClickable(
                                    onClick = { onNoteClick(note, inSelectionMode) },
                                    onLongClick = { onNoteLongClick(note) },
                                ),
                            tonalElevation = if (isSelected) 4.dp else 0.dp,
                        ) {
                            Text(text = note.title, modifier = Modifier.padding(12.dp))
                        }
                    }
                }
            }
        }
    }
}
