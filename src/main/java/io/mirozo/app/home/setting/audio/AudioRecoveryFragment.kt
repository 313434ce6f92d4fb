/*
 * Shows the audio recovery tasks as a scrolling list of cards, each with a status badge. The
 * fragment hosts a Compose tree that collects AudioRecoveryViewModel.uiState, so every new state
 * the view model publishes recomposes AudioRecoveryScreen. The screen picks among an error line,
 * the task rows and a dimmed loading overlay from that single state. RecoveryTaskRow formats one
 * task, and RecoveryStatusBadge maps its status to colours, a label and an optional spinner.
 */
package io.mirozo.app.home.setting.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bytedance.axon.axon_android.NoteRecoveryTaskStatus
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.common_ui.TitleBar
import io.mirozo.app.home.setting.SettingTheme
import io.mirozo.app.universedesign.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class AudioRecoveryFragment : Hilt_AudioRecoveryFragment() {
    
    /**
     * Scoped to this fragment, so the view model and its recovery listener stay alive across view
     * re-creation and are released when the fragment is finally destroyed.
     */
    private val viewModel: AudioRecoveryViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the state collection stops when the view is destroyed even if
            // the fragment itself remains.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SettingTheme {
                    // Collecting the StateFlow as Compose state is what drives recomposition; the
                    // first frame uses the flow's current value, which is the loading state until
                    // the view model has replaced it.
                    val uiState by viewModel.uiState.collectAsState()
                    // Back goes through the activity's dispatcher, so any registered back
                    // callbacks run before the default pop or finish.
                    AudioRecoveryScreen(
                        uiState,
                        { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                }
            }
        }
    }
}

@Composable
internal fun AudioRecoveryScreen(
    state: AudioRecoveryUiState,
    onBackClick: () -> Unit
) {
    // The overlay further down is declared after the Column inside this Box, so it is drawn on top
    // of the list and title bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            TitleBar(title = "Recording Recovery", onBackClick = onBackClick)

            // Navigation bar insets are applied to the list only; the status bar inset is already
            // consumed by the outer Box.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 22.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The error line is an extra first item when errorMessage is non-null, so it
                // scrolls with the tasks; when the manager is unavailable it appears above an
                // empty list.
                state.errorMessage?.let { message ->
                    item {
                        Text(
                            text = message,
                            color = colorResource(R.color.red_r500),
                            fontSize = 13.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // The empty branch is taken only once loading has finished; an empty list while
                // loading falls through to items, which then adds nothing.
                if (state.tasks.isEmpty() && !state.isLoading) {
                    item {
                        // Empty state
                    }
                } else {
                    // Rows are keyed by taskId, so Compose keeps each row's state when tasks
                    // reorder; keys must be unique within the list, and a duplicate makes the lazy
                    // list throw.
                    items(
                        items = state.tasks,
                        key = { model -> model.taskId },
                        itemContent = { model -> RecoveryTaskRow(model) }
                    )
                }
            }
        }

        // The overlay covers the whole screen at 60 percent surface opacity while isLoading is
        // true, dimming the content behind it.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun RecoveryTaskRow(model: RecoveryTaskUiModel) {
    // createdAt is read as epoch milliseconds and shown in the device's default locale as
    // year-month-day and 24-hour time; the formatter is built on every recomposition of the row.
    val createdText = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        .format(Date(model.createdAt))
    // Only the last path segment is shown, so "/data/rec/a1.m4a" displays as "a1.m4a"; an empty
    // path gives an empty name.
    val fileName = File(model.audioFilePath).name

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.neutral_n00_60))
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all width left after the badge, so a long file name is
        // ellipsized instead of pushing the badge off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = createdText,
                color = colorResource(R.color.neutral_n900),
                fontSize = 16.sp,
                fontWeight = FontWeight.W600
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = fileName,
                color = colorResource(R.color.neutral_n600),
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        RecoveryStatusBadge(model.status, model.retryCount)
    }
}

@Composable
private fun RecoveryStatusBadge(status: NoteRecoveryTaskStatus, retryCount: Int) {
    // The when is exhaustive over the four statuses because its value is destructured; each branch
    // lists background, foreground, label and spinner flag in that order, and only Processing
    // turns the spinner on.
    val (bg, fg, label, showSpinner) = when (status) {
        NoteRecoveryTaskStatus.Pending -> Quadruple(
            colorResource(R.color.neutral_n50),
            colorResource(R.color.neutral_n500),
            "Pending",
            false
        )
        NoteRecoveryTaskStatus.Processing -> Quadruple(
            colorResource(R.color.blue_b50),
            colorResource(R.color.blue_b500),
            "Recovering",
            true
        )
        NoteRecoveryTaskStatus.Failed -> Quadruple(
            colorResource(R.color.red_r50),
            colorResource(R.color.red_r500),
            "Failed",
            false
        )
        NoteRecoveryTaskStatus.Completed -> Quadruple(
            colorResource(R.color.green_g50),
            colorResource(R.color.green_g500),
            "Completed",
            false
        )
    }

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner takes the foreground colour and sits 6dp left of the label through the row's
        // spacing.
        if (showSpinner) {
            CircularProgressIndicator(
                modifier = Modifier.size(12.dp),
                color = fg,
                strokeWidth = 1.5.dp
            )
        }
        Text(
            text = label,
            color = fg,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500
        )
    }
}

/** The four values of a status badge: background, foreground, label and whether a spinner shows. */
private data class Quadruple<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
