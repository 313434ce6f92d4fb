/*
 * Renders a full-screen recording panel for long transcription: a title, a scrollable transcript
 * area, a timer, a waveform and a row of controls picked by the recording state. The transcript
 * scrolls itself to the bottom whenever its content grows, until a finger drag on the text turns
 * that off; a delayed effect turns it back on after five seconds without further drags. A
 * nested-scroll connection on the transcript box turns downward pulls made while the text is at
 * its top into onSheetDrag deltas, and calls onSheetDragEnd once that gesture reaches its fling.
 * The caller owns the sheet position and the recording state; this composable only forwards drag
 * deltas and button clicks through its callbacks.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.home.conversation.data.AsrSegment
import io.mirozo.app.home.conversation.util.TimeFormatUtils
import io.mirozo.app.universedesign.R

import kotlinx.coroutines.delay

/**
 * The state decides which sections appear, non-null segments take priority over the plain
 * transcript string, and config, when given, overrides the stop button's label and icon.
 */
@Composable
fun FullScreenRecordingSheet(
    modifier: Modifier = Modifier,
    state: LongTranscribeRecordingState = LongTranscribeRecordingState.IDLE,
    title: String = "New memo",
    transcript: String = "",
    segments: List<AsrSegment>? = null,
    waveform: List<Float> = emptyList(),
    playhead: Long = 0L,
    duration: Int = 0,
    sheetOffsetY: Animatable<Float, *>,
    maxDragOffset: Float,
    onSheetDrag: (Float) -> Unit = {},
    onSheetDragEnd: () -> Unit = {},
    onCancel: () -> Unit = {},
    onPauseResume: () -> Unit = {},
    onStop: () -> Unit = {},
    config: FullScreenRecordingButtonConfig? = null
) {
    // Shared by the auto-scroll effect, the nested-scroll connection (which treats value == 0 as
    // "at the top") and the verticalScroll modifier on the transcript box.
    val scrollState = rememberScrollState()

    // Auto-scroll logic
    var autoScrollEnabled by remember { mutableStateOf(true) }
    // Time of the last finger drag on the text; 0 means no drag yet, which keeps the resume effect
    // below idle.
    var lastUserInteractionTime by remember { mutableLongStateOf(0L) }
    // 拖动状态标记：当正在拖动整个面板时，临时禁用文本滚动逻辑
    var isDraggingSheet by remember { mutableStateOf(false) }

    // Changes whenever new transcript content arrives
    val contentVersion = if (segments != null) {
        "${segments.size}:${segments.lastOrNull()?.text?.length ?: 0}"
    } else {
        // Key for the auto-scroll effect: 3 segments whose last text has 12 characters give
        // "3:12", so adding a segment or growing the last one both change it; without segments the
        // transcript length is used.
        transcript.length.toString()
    }

    // Auto-scroll to bottom when transcript updates (only while auto-scroll is enabled and there is content)
    LaunchedEffect(contentVersion, autoScrollEnabled) {
        // "0:0" (empty segment list) and "0" (empty transcript) mean there is nothing to show, so
        // no scroll is attempted.
        if (autoScrollEnabled && contentVersion != "0:0" && contentVersion != "0") {
            // A short wait before reading maxValue; if the key changes again during it,
            // LaunchedEffect cancels this run and starts a new one, so bursts of updates end in
            // one scroll.
            delay(50)
            // Scroll to the very bottom
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }

    // Resume auto-scroll after 5 seconds of inactivity
    LaunchedEffect(lastUserInteractionTime) {
        // Each drag stamps a new time, which restarts this effect and cancels the previous wait,
        // so only the latest drag counts.
        if (lastUserInteractionTime > 0) {
            delay(5000)
            // Rechecks the elapsed time after waking. Example: a drag at 1000 ms wakes this at
            // about 6000 ms, 6000 - 1000 = 5000 passes, and setting autoScrollEnabled to true also
            // re-keys the effect above, which scrolls to the bottom.
            if (System.currentTimeMillis() - lastUserInteractionTime >= 5000) {
                autoScrollEnabled = true
            }
        }
    }

    // 创建 NestedScrollConnection 以拦截嵌套滚动
    val nestedScrollConnection = remember(onSheetDrag, onSheetDragEnd) {
        object : NestedScrollConnection {
            /**
             * Leaves any fling velocity that the text did not use for further parents.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                return Velocity.Zero
            }

            /**
             * Runs after the text has scrolled: a downward remainder the text could not use at its
             * top is passed to the sheet and consumed here.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // 仅处理拖动源
                if (source == NestedScrollSource.Drag) {
                    val deltaY = available.y
                    // 仅当视图滚动到顶部且向下拉动时，允许移动面板
                    if (scrollState.value == 0 && deltaY > 0) {
                        // Marks the gesture as a sheet drag so the end-of-gesture handler knows to
                        // call onSheetDragEnd.
                        isDraggingSheet = true // 标记开始拖动面板
                        onSheetDrag(deltaY)
                        return Offset(0f, deltaY) // 消费掉这部分滚动
                    }
                }
                return Offset.Zero
            }

            /**
             * Called when the drag is released and a fling starts; the sheet is told the drag
             * ended only if this gesture moved it, and the flag is reset for the next gesture.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                // 手势结束时，如果还在拖动面板，通知拖动结束
                if (isDraggingSheet) {
                    onSheetDragEnd()
                    isDraggingSheet = false
                }
                // Returns zero, so the text scroll still receives the whole fling velocity.
                return Velocity.Zero
            }

            /**
             * Runs before the text scrolls. Any finger drag that is not moving the sheet pauses
             * auto-scroll and stamps the time that the resume effect waits on.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // 仅处理触摸拖动源
                if (source == NestedScrollSource.Drag) {
                    if (!isDraggingSheet) {
                        autoScrollEnabled = false
                        lastUserInteractionTime = System.currentTimeMillis()
                    }

                    val deltaY = available.y
                    // 仅当视图滚动到顶部且向下拉动时，允许移动面板
                    if (scrollState.value == 0 && deltaY > 0) {
                        isDraggingSheet = true // 标记开始拖动面板
                        onSheetDrag(deltaY)
                        return Offset(0f, deltaY) // 消费掉这部分滚动
                    }
                    return Offset.Zero
                }

                return Offset.Zero
            }
        }
    }

    // Lays the sections out top to bottom; the transcript box takes weight(1f), so it fills
    // whatever height the title, timer, waveform and buttons leave.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = title,
            color = colorResource(R.color.neutral_n950),
            fontSize = 20.sp,
            fontWeight = FontWeight.W500
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Content - 撑开剩余空间 with Scroll Control
        // 将 NestedScroll 放在这个 Box 上，专门处理文本区域的滚动与拖动的冲突
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .nestedScroll(nestedScrollConnection) // 添加嵌套滚动
                .verticalScroll(scrollState),
            contentAlignment = Alignment.TopStart
        ) {
            // Text content appears only while recording, paused or finishing; in other states the
            // box stays empty but still takes the remaining height.
            if (state == LongTranscribeRecordingState.RECORDING || state == LongTranscribeRecordingState.PAUSED || state == LongTranscribeRecordingState.RECORDING_FINISH) {
                // A non-null list is shown even when empty, and then the transcript string and
                // placeholder are not used.
                if (segments != null) {
                    VoiceprintSegmentList(
                        segments,
                        Modifier.fillMaxWidth()
                    )
                } else if (transcript.isEmpty()) {
                    // Shown only when there are no segments and the transcript is empty.
                    Text(
                        text = stringResource(string.Axon_Mobile_Memos_VoiceEmpty_Placeholder),
                        color = colorResource(R.color.token_text_placeholder),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 26.sp
                    )
                } else {
                    Text(
                        text = transcript,
                        color = colorResource(R.color.neutral_n950),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 26.sp
                    )
                }
            }
        }

        // Spacing 24dp
        Spacer(modifier = Modifier.height(24.dp))
        // The duration Int is passed unchanged to TimeFormatUtils.formatDuration for display.
        if (state == LongTranscribeRecordingState.RECORDING || state == LongTranscribeRecordingState.PAUSED || state == LongTranscribeRecordingState.RECORDING_FINISH) {
            // Timer
            Text(
                text = TimeFormatUtils.formatDuration(duration),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.neutral_n950),
                fontSize = 24.sp,
                fontWeight = FontWeight.W300,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // playhead is passed as amplitudeVersion, and the waveform is marked as recording in every
        // state here except RECORDING_FINISH.
        if (state == LongTranscribeRecordingState.RECORDING || state == LongTranscribeRecordingState.PAUSED || state == LongTranscribeRecordingState.RECORDING_FINISH) {
            // Waveform
            AudioWaveform(
                modifier = Modifier.fillMaxWidth(),
                amplitudes = waveform,
                amplitudeVersion = playhead,
                barColor = colorResource(R.color.neutral_n950),
                isFullScreen = true,
                isRecording = state != LongTranscribeRecordingState.RECORDING_FINISH
            )

            Spacer(modifier = Modifier.height(32.dp))
        }

        // Control Buttons Row
        when (state) {
            // RECORDING and PAUSED share one control row: cancel on the left, the stop pill in the
            // middle and pause/resume on the right, spread by SpaceBetween.
            LongTranscribeRecordingState.RECORDING, LongTranscribeRecordingState.PAUSED -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cancel (Close) Button
                    // Width 48
                    // Icon: 20
                    GradientIconButton(
                        icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                        contentDescription = "Cancel",
                        onClick = onCancel,
                        height = 48.dp,
                        iconSize = 20.dp,
                        tint = colorResource(R.color.neutral_n950)
                    )

                    // Stop Button
                    val buttonText = config?.text ?: stringResource(string.Axon_Mobile_StopRecordConfirm_Button)
                    // A null config, or a null field in it, falls back to the default confirm
                    // string and the done icon.
                    val buttonIcon = config?.iconRes ?: drawable.mino_icon_done_outlined
                    // Clickable with indication null, so taps call onStop without a ripple; the
                    // interaction source is remembered so it persists across recompositions.
                    Box(
                        modifier = Modifier
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(colorResource(R.color.neutral_n950))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) { onStop() }
                            .padding(horizontal = 20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The icon reuses the button text as its content description.
                            Icon(
                                painter = painterResource(buttonIcon),
                                contentDescription = buttonText,
                                modifier = Modifier.size(20.dp),
                                tint = colorResource(R.color.neutral_n00)
                            )
                            Text(
                                text = buttonText,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W500,
                                color = colorResource(R.color.neutral_n00),
                            )
                        }
                    }

                    // Pause/Resume Button
                    // Width 48
                    // Icon: 24
                    GradientIconButton(
                        icon = painterResource(
                            if (state == LongTranscribeRecordingState.PAUSED) {
                                // Paused shows a play icon from the common UI resources; recording
                                // shows the pause icon from this module's resources.
                                io.mirozo.app.commonui.R.drawable.mino_icon_play
                            } else {
                                drawable.mino_icon_pause_outlined
                            }
                        ),
                        contentDescription = if (state == LongTranscribeRecordingState.PAUSED) "Resume" else "Pause",
                        onClick = onPauseResume,
                        height = 48.dp,
                        iconSize = 24.dp,
                        tint = colorResource(R.color.neutral_n950)
                    )
                }
            }
            // While finishing, the middle pill is not clickable and shows a loading icon instead
            // of the action icon, so onStop cannot be called again.
            LongTranscribeRecordingState.RECORDING_FINISH -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    GradientIconButton(
                        icon = painterResource(io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                        contentDescription = "Cancel",
                        onClick = onCancel,
                        height = 48.dp,
                        iconSize = 20.dp,
                        tint = colorResource(R.color.neutral_n950)
                    )
                    // Same label fallback as the active row; buttonIcon is computed here, but the
                    // pill draws LoadingIcon.
                    val buttonText = config?.text ?: stringResource(string.Axon_Mobile_StopRecordConfirm_Button)
                    val buttonIcon = config?.iconRes ?: drawable.mino_icon_done_outlined

                    Box(
                        modifier = Modifier
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(colorResource(R.color.neutral_n950))
                            .padding(horizontal = 20.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            LoadingIcon(size = 20.dp)
                            Text(
                                text = buttonText,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W400,
                                color = colorResource(R.color.neutral_n00),
                            )
                        }
                    }
                    // A 48 dp blank fills the slot the pause/resume button uses, so SpaceBetween
                    // keeps the pill centred and the cancel button at the left.
                    Spacer(modifier = Modifier.size(48.dp))
                }
            }

            else -> {

            }
        }
    }
}
