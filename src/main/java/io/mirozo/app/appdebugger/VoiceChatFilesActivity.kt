/*
 * Shows a full-screen list of voice chat files with play and share actions. The activity is opened
 * through its companion start function, draws edge to edge and hosts VoiceChatFilesScreen, whose
 * back action finishes it. The screen observes VoiceChatFilesViewModel state and shows, in
 * priority order, a spinner while loading, an error message, an empty notice or a lazy list of
 * rows. Each row highlights the file whose path matches the playing path and forwards play and
 * share taps to the view model with that path.
 */
package io.mirozo.app.appdebugger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFileUiModel
import io.mirozo.app.appdebugger.viewmodel.VoiceChatFilesViewModel
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.universedesign.R

/**
 * Hilt needs this annotation together with the Hilt_ prefixed base class to inject into the
 * activity and the view models it hosts.
 */
@AndroidEntryPoint
class VoiceChatFilesActivity : Hilt_VoiceChatFilesActivity() {

    companion object {
        /**
         * Expects a context that can start activities directly, such as an activity, because the
         * intent carries no task flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VoiceChatFilesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the window draws behind the system bars; the screen then
        // pads itself with the systemBars insets.
        edgeToEdgeWithTransparentNavBar()
        setContent {
            VoiceChatFilesScreen(
                onBackPressed = { finish() },
            )
        }
    }
}

/**
 * The viewModel parameter defaults to a Hilt-provided instance from the nearest
 * ViewModelStoreOwner, which is the hosting activity here, so callers can pass their own.
 */
@Composable
fun VoiceChatFilesScreen(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    viewModel: VoiceChatFilesViewModel = hiltViewModel(),
) {
    // Reading state.value in the branches below subscribes this composable, so any change to the
    // UI state recomposes the whole screen.
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.token_bg_mobile_bg_base))
            .windowInsetsPadding(WindowInsets.systemBars),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            VoiceChatFilesTitleBar(title = "Voice Chat Files", onBackPressed = onBackPressed)

            // The checks run in order. Loading wins over an error, and an error wins over an empty
            // list, so a state with isLoading true and an errorMessage shows only the spinner.
            if (state.value.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = colorResource(id = R.color.blue_b500)
                    )
                }
            } else if (state.value.errorMessage != null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = state.value.errorMessage ?: "",
                        color = colorResource(id = R.color.neutral_n600),
                        fontSize = 14.sp,
                    )
                }
            } else if (state.value.files.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "No voice chat files",
                        color = colorResource(id = R.color.neutral_n600),
                        fontSize = 14.sp,
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(1.dp),
                ) {
                    // Items have no key, so rows are tracked by position. isPlaying is true for
                    // each row whose filePath equals playingFilePath.
                    items(state.value.files) { file ->
                        val isPlaying = state.value.playingFilePath == file.filePath
                        VoiceChatFileItem(
                            file = file,
                            isPlaying = isPlaying,
                            onPlayClick = { viewModel.playAudio(file.filePath) },
                            onShareClick = { viewModel.shareFile(context, file.filePath) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one row: a round play/pause toggle, the file name and metadata filling the remaining
 * width, and a share button.
 */
@Composable
fun VoiceChatFileItem(
    modifier: Modifier = Modifier,
    file: VoiceChatFileUiModel,
    isPlaying: Boolean,
    onPlayClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = colorResource(id = R.color.neutral_n00),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Play button
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(
                        color = colorResource(
                            id = if (isPlaying) R.color.blue_b500 else R.color.neutral_n100
                        ),
                        shape = RoundedCornerShape(22.dp),
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onPlayClick,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The surrounding box has a 22.dp corner radius on a 44.dp square, so it is a
                // circle, and its null indication removes the tap ripple. Its background, this
                // icon, its description and its tint all switch together on isPlaying.
                Icon(
                    painter = painterResource(
                        id = if (isPlaying) io.mirozo.app.commonui.R.drawable.mino_icon_pause
                        else io.mirozo.app.commonui.R.drawable.mino_icon_play
                    ),
                    contentDescription = if (isPlaying) "Pause" else "Play",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(
                        id = if (isPlaying) R.color.neutral_n00 else R.color.neutral_n950
                    ),
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // File info
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The enclosing column has a weight of 1f, so it takes the width left between the
                // two buttons. Only the text after the last slash is shown, or the whole path if
                // it has no slash. Long names are cut to one line with an ellipsis.
                Text(
                    text = file.filePath.substringAfterLast("/"),
                    color = colorResource(id = R.color.neutral_n950),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = file.durationLabel,
                        color = colorResource(id = R.color.neutral_n600),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = " | ",
                        color = colorResource(id = R.color.neutral_n400),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = file.modifiedTime,
                        color = colorResource(id = R.color.neutral_n600),
                        fontSize = 12.sp,
                    )
                    Text(
                        text = " | ",
                        color = colorResource(id = R.color.neutral_n400),
                        fontSize = 12.sp,
                    )
                    // Picks the unit by thresholds: under 1024 shows bytes, under 1024*1024 shows
                    // the size divided by 1024 as KB, and anything larger shows MB with one
                    // decimal. For example, 2048 gives 2KB and 1572864 gives 1.5MB. format uses
                    // the default locale, so the decimal separator can be a comma.
                    Text(
                        text = when {
                            file.fileSize < 1024 -> "${file.fileSize}B"
                            file.fileSize < 1024 * 1024 -> "${file.fileSize / 1024}KB"
                            else -> "${"%.1f".format(file.fileSize / (1024.0 * 1024.0))}MB"
                        },
                        color = colorResource(id = R.color.neutral_n600),
                        fontSize = 12.sp,
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // Share button
            IconButton(
                onClick = onShareClick,
                modifier = Modifier.size(44.dp),
            ) {
                // The IconButton provides its own ripple and a 44.dp touch target, unlike the play
                // box, which disables its indication.
                Icon(
                    painter = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_share_line),
                    contentDescription = "Share",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(id = R.color.neutral_n950),
                )
            }
        }
    }
}

/**
 * The column stacks a 56.dp bar holding the back button and title above a 1.dp divider, so the
 * divider always sits below the bar background.
 */
@Composable
fun VoiceChatFilesTitleBar(
    modifier: Modifier = Modifier,
    title: String,
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .height(56.dp)
                .background(colorResource(id = R.color.neutral_n00)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 56.dp size matches the bar height, giving a square touch target at the start
            // edge. When the screen is hosted by VoiceChatFilesActivity, onBackPressed finishes
            // the activity.
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier
                    .size(56.dp)
            ) {
                Icon(
                    painter = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_left_big),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(id = R.color.neutral_n950),
                )
            }
            Text(
                text = title,
                color = colorResource(id = R.color.neutral_n950),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Divider(
            thickness = 1.dp,
            color = colorResource(id = R.color.neutral_n100),
        )
    }
}
