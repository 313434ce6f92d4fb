/*
 * Draws a text input bar with a plus button, a text field, a voice button and a send or stop
 * button, and keeps its own `TextFieldState` in step with the caller's `inputText` in both
 * directions. On each composition it measures `inputText` against an estimated row width to pick
 * one of two layouts. The single-row layout places all four children side by side. The stacked
 * layout puts the text above a row of buttons. The custom `Layout` finds its four children by
 * position, so every child is always composed, and a hidden button collapses to zero size. While
 * the field is empty and unfocused, an overlay passes recording gestures to the caller's
 * callbacks. Inside the field, a double tap selects all text.
 */
package io.mirozo.app.business.shared.recording

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.business.shared.R as SharedR
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * `inputText` is owned by the caller, and every local edit is reported through
 * `onInputTextChange`. A null `focusRequester` falls back to one remembered here. `isRecording`
 * turns the send slot into a stop action. With both `isRecording` and `showSendButton` false, that
 * slot shrinks to zero size.
 */
@Composable
fun <T : Enum<T>> InputModeBar(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    inputText: String,
    onInputTextChange: (String) -> Unit,
    enabled: Boolean,
    onSend: () -> Unit,
    onSwitchToVoice: () -> Unit,
    focusRequester: FocusRequester?,
    placeholder: String,
    transformation: OutputTransformation? = null,
    sendIconRes: Int,
    sendEnabled: Boolean,
    isRecording: Boolean = false,
    onStopClick: () -> Unit = {},
    onStartClick: () -> Unit = {},
    onRecordingDrag: (Float) -> Unit = {},
    onCancelZoneChange: (Boolean) -> Unit = {},
    onOverlayCancel: () -> Unit = {},
    onCancel: () -> Unit = {},
    showPlusButton: Boolean = false,
    onPlusClick: () -> Unit = {},
    showSendButton: Boolean = true,
    flatTopCorners: Boolean = false,
) {
    // ---- State ----
    val density = LocalDensity.current
    // Updated from the text field's `onFocusChanged`; together with empty `inputText`, it decides
    // whether the recording overlay is composed.
    var hasFocus by remember { mutableStateOf(false) }
    val defaultFocusRequester = remember { FocusRequester() }
    val internalFocusRequester = focusRequester ?: defaultFocusRequester
    // `rememberTextFieldState` takes `inputText` only on first composition; later external values
    // arrive through the effect below.
    val textFieldState = rememberTextFieldState(inputText)
    // Sync external inputText → internal state
    LaunchedEffect(inputText) {
        // Comparing first means an echo of text this field just reported does not rewrite the
        // buffer or jump the cursor. For example, the user types "ab", "ab" is reported, the
        // parent passes "ab" back, the strings match, and no edit happens.
        if (textFieldState.text.toString() != inputText) {
            textFieldState.edit {
                replace(0, length, inputText)
                placeCursorAtEnd()
            }
        }
    }

    // Sync internal text → external callback (push local edits upward)
    var lastReportedText by remember { mutableStateOf(inputText) }
    // Keyed on the state object, so one collector lives as long as that state; `snapshotFlow`
    // emits whenever the buffer's text changes.
    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }.collect { text ->
            if (lastReportedText != text) {
                lastReportedText = text
                onInputTextChange(text)
            }
        }
    }

    // Double-tap bookkeeping shared with the pointer handler below; `lastTapTime` holds pointer
    // uptime milliseconds.
    var lastTapTime by remember { mutableStateOf(0L) }
    var tapCount by remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()

    // Text measurement for multi-line layout
    val textMeasurer = rememberTextMeasurer()
    // The same style is used for the field, the placeholder and the measurement, so the measured
    // line count follows the rendered text.
    val textStyle = TextStyle(fontSize = 16.sp)

    // Written by `onSizeChanged` on the outer box; it is 0 until the first layout, which forces
    // the single-row layout on the first frame.
    var containerWidth by remember { mutableIntStateOf(0) }

    // ---- Layout Calculation ----
    val actionIconSizeDp = 40.dp
    // Each visible button slot is reserved at 40dp in this estimate, whatever size the button
    // draws at.
    val plusButtonWidthPx = if (showPlusButton) density.run { actionIconSizeDp.roundToPx() } else 0
    val voiceButtonWidthPx = density.run { actionIconSizeDp.roundToPx() }
    val sendButtonContainerWidthPx = if (!isRecording && !showSendButton) {
        0
    } else {
        density.run { actionIconSizeDp.roundToPx() }
    }
    // The estimate subtracts 16dp plus each reserved slot, kept at least 1 so `Constraints` gets a
    // positive max width. For example, at density 2.5 with a 1000px container, plus shown and send
    // shown: 1000 - 40 - 100 - 100 - 100 = 660px.
    val horizontalPaddingPx = density.run { (8.dp * 2).roundToPx() }
    val textFieldAvailableWidthPx =
        (containerWidth - horizontalPaddingPx - plusButtonWidthPx - voiceButtonWidthPx - sendButtonContainerWidthPx).coerceAtLeast(1)
    // Re-measured only when the text or the estimated width changes; empty text counts as one
    // line. It measures the caller's `inputText`, not the field's buffer.
    val currentLineCount = remember(inputText, textFieldAvailableWidthPx) {
        if (inputText.isNotEmpty() && textFieldAvailableWidthPx > 0) {
            textMeasurer.measure(
                inputText,
                style = textStyle,
                constraints = androidx.compose.ui.unit.Constraints(maxWidth = textFieldAvailableWidthPx)
            ).lineCount
        } else 1
    }
    // Stacks only after the container has been measured and the text wraps past one line.
    val isMultiLineLayout = containerWidth > 0 && currentLineCount > 1
    // Logs the layout decision on every composition.
    Logger2.d(
        "RecordingInputBar",
        "InputModeBar: containerWidth=$containerWidth, rowTextFieldWidth=$textFieldAvailableWidthPx" +
            ", lineCount=$currentLineCount, useColumn=$isMultiLineLayout",
        null
    )

    // Border and background share this opaque color and the same shape.
    val containerColor = colorResource(R.color.token_bg_mobile_bg_component).copy(alpha = 1f)
    // With `flatTopCorners`, only the bottom corners are rounded by 24dp.
    val containerShape = if (flatTopCorners) {
        RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 24.dp, bottomStart = 24.dp)
    } else {
        RoundedCornerShape(24.dp)
    }
    // Passed into `SendButton`, which stamps it with wall-clock time just before `onSend`.
    val lastSendClickTime = remember { mutableStateOf(0L) }
    // Same visibility rule as in `SendButton`; both layouts use it to decide whether a gap is left
    // before the send slot.
    val hasSendButton = isRecording || showSendButton
    val itemSpacing = 8.dp
    val columnRowGap = 12.dp
    val columnButtonSpacing = 10.dp

    // When hidden, it still emits a zero-size box, so the text field stays at index 1 of the
    // `Layout` children.
    @Composable
    fun PlusButton(
        visible: Boolean,
        onClick: () -> Unit
    ) {
        val buttonModifier = if (visible) {
            // Remembered only in the visible branch; `indication = null` draws no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Modifier
                .size(32.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onClick() }
                )
        } else {
            Modifier.size(0.dp)
        }
        Box(
            modifier = buttonModifier,
            contentAlignment = Alignment.Center
        ) {
            if (visible) {
                Icon(
                    painter = painterResource(SharedR.drawable.mino_icon_add_outlined),
                    contentDescription = "Add",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.token_icon_n2)
                )
            }
        }
    }

    // Its parameters shadow the outer ones with the same names, so the values are passed in
    // explicitly.
    @Composable
    fun SendButton(
        isRecording: Boolean,
        showSendButton: Boolean,
        sendEnabled: Boolean,
        onStopClick: () -> Unit,
        enabled: Boolean,
        onSend: () -> Unit,
        lastSendClickTime: MutableState<Long>,
        sendIconRes: Int
    ) {
        // Hidden means a zero-size box, which keeps this child at index 3.
        val sendButtonVisible = isRecording || showSendButton
        // While recording the stop action is always available
        val buttonEnabled = isRecording || sendEnabled
        val buttonModifier = if (sendButtonVisible) {
            // A disabled send shows the same dark fill at half alpha.
            val backgroundColor = if (buttonEnabled) {
                colorResource(R.color.neutral_n950)
            } else {
                colorResource(R.color.neutral_n950).copy(alpha = 0.5f)
            }
            val interactionSource = remember { MutableInteractionSource() }
            Modifier
                .size(28.dp)
                .background(backgroundColor, RoundedCornerShape(14.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = buttonEnabled,
                    onClick = {
                        if (isRecording) {
                            // While recording, a tap always stops; `buttonEnabled` is true then,
                            // so the click is never disabled.
                            onStopClick()
                        } else if (buttonEnabled && enabled) {
                            // Sending needs both `sendEnabled` and the bar's `enabled`; the
                            // timestamp is written before `onSend` runs.
                            lastSendClickTime.value = System.currentTimeMillis()
                            onSend()
                        }
                    }
                )
        } else {
            Modifier.size(0.dp)
        }
        Box(
            modifier = buttonModifier,
            contentAlignment = Alignment.Center
        ) {
            if (sendButtonVisible) {
                Icon(
                    painter = painterResource(if (isRecording) SharedR.drawable.icon_stop_message else sendIconRes),
                    contentDescription = if (isRecording) "Stop" else "Send",
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.token_bg_mobile_bg_component)
                )
            }
        }
    }

    // Always visible at 32dp; a tap calls `onSwitchToVoice` as passed in below.
    @Composable
    fun VoiceButton(
        onStartRecording: () -> Unit
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .size(32.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onStartRecording() }
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = SharedR.drawable.mino_icon_speak_outlined),
                contentDescription = "Switch to voice",
                modifier = Modifier.size(20.dp),
                tint = colorResource(R.color.token_icon_n2)
            )
        }
    }

    // ---- Outer Container ----
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, containerColor, containerShape)
            .heightIn(min = 48.dp)
            .background(containerColor, containerShape)
            .padding(8.dp)
            .onSizeChanged { containerWidth = it.width },
        contentAlignment = Alignment.TopStart
    ) {
        // Children are measured by index: 0 plus, 1 text box, 2 voice, 3 send. This order must
        // match the emission order.
        Layout(
            content = {
                PlusButton(showPlusButton, onPlusClick)

                // ---- TextField ----
                Box(
                    modifier = Modifier
                        .heightIn(min = 32.dp)
                        .padding(vertical = 6.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // `MultiLine(maxHeightInLines = 4)` caps the field's height at four lines of
                    // `textStyle`.
                    BasicTextField(
                        state = textFieldState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(internalFocusRequester)
                            .onFocusChanged { hasFocus = it.isFocused }
                            .pointerInput(Unit) {
                                // Counts consecutive taps; a double tap selects the whole text
                                awaitEachGesture {
                                    // Listening on the Initial pass without requiring unconsumed
                                    // events lets this handler see the tap before the field
                                    // handles it; nothing here consumes events, so cursor
                                    // placement still works.
                                    awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                                    // A cancelled gesture returns here and leaves the tap count
                                    // untouched.
                                    val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
                                        ?: return@awaitEachGesture
                                    val now = up.uptimeMillis
                                    // Worked example with a 300ms timeout: taps ending at 1000 and
                                    // 1200 give counts 1 and 2, so all text is selected and the
                                    // count resets to 0. A tap at 1400 is within 300ms of 1200, so
                                    // the count becomes 0 + 1 = 1.
                                    tapCount = if (now - lastTapTime <= viewConfiguration.doubleTapTimeoutMillis) {
                                        tapCount + 1
                                    } else {
                                        1
                                    }
                                    lastTapTime = now
                                    if (tapCount >= 2) {
                                        tapCount = 0
                                        // The selection edit runs in the remembered coroutine
                                        // scope and spans 0 to `length`, covering the whole
                                        // buffer.
                                        coroutineScope.launch {
                                            textFieldState.edit {
                                                selection = TextRange(0, length)
                                            }
                                        }
                                    }
                                }
                            }
                            .then(textFieldModifier),
                        textStyle = textStyle,
                        lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 4),
                        cursorBrush = SolidColor(colorResource(R.color.token_text_title)),
                        outputTransformation = transformation,
                        decorator = { innerTextField ->
                            Box {
                                // Checks the field's own buffer rather than `inputText`, so the
                                // placeholder disappears on the first keystroke, before the parent
                                // echoes the text.
                                if (textFieldState.text.isEmpty()) {
                                    Text(text = placeholder, style = textStyle)
                                }
                                innerTextField()
                            }
                        }
                    )

                    // While the empty field is unfocused, an overlay takes the recording gestures;
                    // a plain tap focuses the text field instead
                    if (!hasFocus && inputText.isEmpty()) {
                        // Fills the text box while it exists. Focusing the field or typing removes
                        // it, so later taps reach the field directly. Callbacks are passed by
                        // position, and a press of 300ms counts as long.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .recordingGesture(
                                    { onStartClick() },
                                    { onRecordingDrag(it) },
                                    { onCancelZoneChange(it) },
                                    { onOverlayCancel() },
                                    { onCancel() },
                                    { internalFocusRequester.requestFocus() },
                                    longPressThresholdMillis = 300L
                                )
                        )
                    }
                }

                VoiceButton(onSwitchToVoice)
                SendButton(
                    isRecording,
                    showSendButton,
                    sendEnabled,
                    onStopClick,
                    enabled,
                    onSend,
                    lastSendClickTime,
                    sendIconRes
                )
            },
            modifier = Modifier.fillMaxWidth()
        ) { measurables, constraints ->
            // Children: plus button, text field, voice button, send button
            val itemSpacingPx = itemSpacing.roundToPx()
            // Zero minimums let each button take its own size regardless of the incoming
            // constraints.
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val plusPlaceable = measurables[0].measure(looseConstraints)
            val voicePlaceable = measurables[2].measure(looseConstraints)
            val sendPlaceable = measurables[3].measure(looseConstraints)
            val width = constraints.maxWidth
            // Stacked: the text box takes the full width, and the buttons sit in a row below it
            // after a 12dp gap.
            if (isMultiLineLayout) {
                // Text field on top, buttons in a row below it
                val textPlaceable = measurables[1].measure(looseConstraints.copy(minWidth = width, maxWidth = width))
                val rowGapPx = columnRowGap.roundToPx()
                val buttonSpacingPx = columnButtonSpacing.roundToPx()
                val buttonRowHeight = maxOf(plusPlaceable.height, voicePlaceable.height, sendPlaceable.height)
                // For example, a 100px text box, a 30px gap and buttons of 80 and 70px give a
                // height of 100 + 30 + 80 = 210px.
                val height = textPlaceable.height + rowGapPx + buttonRowHeight
                layout(width, height) {
                    textPlaceable.placeRelative(0, 0)
                    val rowTop = textPlaceable.height + rowGapPx
                    // The plus button sits at the left edge; each button is centered vertically in
                    // the row.
                    plusPlaceable.placeRelative(0, rowTop + (buttonRowHeight - plusPlaceable.height) / 2)
                    val sendX = width - sendPlaceable.width
                    sendPlaceable.placeRelative(sendX, rowTop + (buttonRowHeight - sendPlaceable.height) / 2)
                    // The voice button sits left of send, with a 10dp gap only when a send button
                    // exists.
                    val voiceX = sendX - (if (hasSendButton) buttonSpacingPx else 0) - voicePlaceable.width
                    voicePlaceable.placeRelative(voiceX, rowTop + (buttonRowHeight - voicePlaceable.height) / 2)
                }
            } else {
                // Single row: plus, text field, voice, send
                val plusGap = if (showPlusButton) itemSpacingPx else 0
                // Single row: the gaps before plus and send exist only when those buttons do, and
                // the gap after the text is always present.
                val sendGap = if (hasSendButton) itemSpacingPx else 0
                // For example, at density 2.5 with width 1000, plus 80, plus gap 20, spacing 20,
                // voice 80, send gap 20 and send 70, the text gets 710px. Too narrow a row clamps
                // it to 0.
                val textWidth = (width - plusPlaceable.width - plusGap - itemSpacingPx - voicePlaceable.width -
                    sendGap - sendPlaceable.width).coerceAtLeast(0)
                val textPlaceable = measurables[1].measure(
                    looseConstraints.copy(minWidth = textWidth, maxWidth = textWidth)
                )
                // The row is as tall as its tallest child, and each child is centered within it.
                val height = maxOf(
                    plusPlaceable.height,
                    textPlaceable.height,
                    voicePlaceable.height,
                    sendPlaceable.height
                )
                layout(width, height) {
                    // Children go left to right; a hidden plus has width 0 and no gap, so the text
                    // starts at x = 0.
                    var x = 0
                    plusPlaceable.placeRelative(x, (height - plusPlaceable.height) / 2)
                    x += plusPlaceable.width + plusGap
                    textPlaceable.placeRelative(x, (height - textPlaceable.height) / 2)
                    x += textPlaceable.width + itemSpacingPx
                    voicePlaceable.placeRelative(x, (height - voicePlaceable.height) / 2)
                    x += voicePlaceable.width + sendGap
                    sendPlaceable.placeRelative(x, (height - sendPlaceable.height) / 2)
                }
            }
        }
    }
}
