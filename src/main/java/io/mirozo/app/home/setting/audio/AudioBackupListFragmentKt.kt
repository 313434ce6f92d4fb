/*
 * Draws a screen that lists backed-up audio recordings, each with a play/pause toggle and a
 * recover button, plus a loading overlay and an upload progress dialog. AudioBackupListScreen
 * reads everything it shows from one AudioBackupListUiState and reports user actions through
 * callbacks keyed by file path. AudioBackupFileRow draws a single entry and only reports its
 * clicks. Neither function holds state, so playback, loading and upload views change only when the
 * caller passes a new state.
 */
package io.mirozo.app.home.setting.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.common_ui.GradientTextButton
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.common_ui.dialog.MiroZoCircularProgressDialog
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.universedesign.R

/**
 * Stateless screen: the caller owns the state and must recompose it with new values after each
 * callback for the UI to change.
 */
@Composable
internal fun AudioBackupListScreen(
    state: AudioBackupListUiState,
    onBackClick: () -> Unit,
    onPlayClick: (String) -> Unit,
    onRecoverClick: (String) -> Unit,
    onUploadStateChanged: (UploadState) -> Unit,
) {
    // The Box stacks its children, so the loading scrim and the upload dialog declared after the
    // Column are drawn over the list; status bar insets apply to everything, navigation bar insets
    // only to the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.token_bg_mobile_bg_overlay))
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleBar(
                title = stringResource(id = HomeR.string.Axon_RecordingComponent_RecentRecordings_Title),
                onBackClick = onBackClick,
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 22.dp, vertical = 0.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The error becomes the first list item, so it scrolls away with the files and is
                // cut to two lines with an ellipsis.
                state.errorMessage?.let { error ->
                    item {
                        Text(
                            text = error,
                            color = colorResource(id = R.color.red_r500),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            fontSize = 13.sp,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // The empty placeholder needs both no files and no loading; with no files while
                // loading, the else branch emits zero items and the scrim's spinner is all that
                // shows.
                if (state.files.isEmpty() && !state.isLoading) {
                    item {
                        AudioBackupListEmptyItem()
                    }
                } else {
                    // Rows are keyed by filePath, and LazyColumn keys must be unique, so two files
                    // sharing a path would make the list fail.
                    items(
                        state.files,
                        key = { it.filePath },
                    ) { file ->
                        AudioBackupFileRow(
                            model = file,
                            isPlaying = state.playingFilePath == file.filePath,
                            onPlayClick = { onPlayClick(file.filePath) },
                            onRecoverClick = { onRecoverClick(file.filePath) },
                        )
                    }
                }
            }
        }
        // Declared after the Column so it covers the list; surface color at 0.6 alpha leaves the
        // rows faintly visible under the spinner.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        // Binding uploadState to a local val lets the Uploading branch smart-cast and read
        // progress.
        when (val uploadState = state.uploadState) {
            is UploadState.Uploading -> {
                // Not cancelable, so the dialog stays until the caller's state leaves Uploading.
                MiroZoCircularProgressDialog(
                    title = "Uploading audio...",
                    progress = uploadState.progress,
                    cancelable = false,
                )
            }

            is UploadState.Success,
            is UploadState.Failed,
                -> {
                // Nothing is drawn for these end states; the callback runs from composition
                // itself, so it fires again on every recomposition while the state stays Success
                // or Failed.
                onUploadStateChanged(uploadState)
            }

            // null means no upload is running, so nothing extra is shown.
            null -> Unit
        }
    }
}

/**
 * One card per file; it never sees the file path, because the caller binds the path into both
 * click lambdas.
 */
@Composable
private fun AudioBackupFileRow(
    model: AudioBackupFileUiModel,
    isPlaying: Boolean,
    onPlayClick: () -> Unit,
    onRecoverClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.neutral_n00_60))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the timestamp all width left over by the button, so a long time
            // string wraps instead of pushing the button off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = model.modifiedTime,
                color = colorResource(id = R.color.neutral_n900),
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
            )
            // The icon and its accessibility description both follow isPlaying, so the same button
            // acts as play or pause depending on the state.
            GradientIconButton(
                icon = painterResource(
                    if (isPlaying) {
                        CommonUiR.drawable.mino_icon_pause
                    } else {
                        CommonUiR.drawable.mino_icon_play
                    },
                ),
                iconSize = 18.dp,
                height = 36.dp,
                tint = colorResource(id = R.color.neutral_n950),
                onClick = onPlayClick,
                contentDescription = if (isPlaying) "Pause" else "Play",
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = model.durationLabel,
            color = colorResource(id = R.color.neutral_n600),
            fontSize = 13.sp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The full-width recover button only reports the click; any recovery work belongs to the
        // caller's onRecoverClick.
        GradientTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = HomeR.string.Axon_Mobile_Memos_Save_Button),
            onClick = onRecoverClick,
        )
    }
}
