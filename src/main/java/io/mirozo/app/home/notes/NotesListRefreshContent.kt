/*
 * Wraps the notes tab's empty state in a pull-to-refresh container. The spinner follows the view
 * model's refreshing flag, and a pull calls the view model's refresh. The caller passes the
 * enclosing box scope so its maximum height can size the content. The caller either supplies its
 * own empty content or gets the default memo placeholder.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import io.mirozo.app.home.notes.data.NotesDataState
import io.mirozo.app.home.notes.viewmodel.NotesViewModel

/**
 * Pull-to-refresh shell for the notes list.
 *
 * Keeps the content vertically scrollable so pull-to-refresh also works when it does not fill
 * the available height.
 */
internal class NotesListRefreshContent(
    private val notesViewModel: NotesViewModel,
    private val pullToRefreshState: PullToRefreshState,
    private val dataState: State<NotesDataState>,
    private val emptyContent: (@Composable (minHeight: Dp) -> Unit)?,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The content is at least as tall as the enclosing BoxWithConstraints, and the same height
        // is handed to emptyContent so it can lay itself out against it.
        val minHeight = scope.maxHeight
        // isRefreshing is read from dataState on each recomposition, so the indicator only
        // disappears once the view model's state reports the refresh as finished.
        PullToRefreshBox(
            isRefreshing = dataState.value.isRefreshing,
            onRefresh = notesViewModel::refresh,
            modifier = Modifier.fillMaxSize(),
            state = pullToRefreshState,
        ) {
            // A null emptyContent falls back to the built-in placeholder. Caller content is
            // top-aligned, while the placeholder is centred.
            if (emptyContent != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = minHeight)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart,
                ) {
                    emptyContent(minHeight)
                }
            } else {
                // The default branch keeps the same scrollable wrapper as the custom one, so
                // pulling behaves identically whichever empty content is shown.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center,
                ) {
                    EmptyMemoPlaceholder()
                }
            }
        }
    }
}
