/*
 * Draws a full-screen voice-recording overlay whose layout is driven entirely by the
 * RecordingState and recognised text the caller passes in. DragRecordingOverlay holds the only
 * local state, the user's edited copy of the text, and wraps RecordingOverlayContent in an
 * enter/exit animation. RecordingOverlayContent stacks a dimmed touch-absorbing backdrop, a glow
 * arc with a mic icon while recording, a state-specific bubble and a row of action buttons. Edits
 * flow up through onTextChange into the parent's editable text, and Confirm reads that text back
 * before calling the caller's onClickConfirm.
 */
package io.mirozo.app.business.shared.recording

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.business.shared.components.BottomVoiceGradientBox
import io.mirozo.app.universedesign.R

/**
 * App-level drag recording overlay.
 *
 * - Full-screen: #1A1A1A at 60% → BottomVoiceGradientBox on top
 * - RECORDING / CANCEL_ZONE: glow arc + mic icon + "Swipe up to cancel"
 * - TRANSCRIPTION_END (has text): bubble with editable ASR text + action buttons
 * - TRANSCRIPTION_END (no text): bubble without text, buttons disabled
 *
 * This composable is stateless regarding business logic; callers supply state and callbacks.
 */
@Composable
fun DragRecordingOverlay(
    modifier: Modifier = Modifier,
    state: RecordingState,
    asrText: String = "",
    consumeIme: Boolean = true,
    config: RecordingUIConfig,
    confirmEnabled: Boolean = true,
    confirmDisabledToast: String? = null,
    onClickAbort: () -> Unit,
    onClickConfirm: (String) -> Unit,
    onClickMiddle: (() -> Unit)? = null,
) {
    // Every state except DISMISSED shows the overlay; on DISMISSED AnimatedVisibility keeps
    // composing the content until the exit fade and slide finish.
    val isShown = state != RecordingState.DISMISSED

    // Keep track of edits locally to guarantee Confirm uses the latest value.
    // Reset whenever the recording state changes.
    var editableText by remember(state) { mutableStateOf(asrText) }

    // The slide lambdas get the content height, so the overlay enters from and leaves by moving
    // one full height below its final position.
    AnimatedVisibility(
        visible = isShown,
        enter = fadeIn() + slideInVertically { it },
        exit = fadeOut() + slideOutVertically { it },
    ) {
        // Captured here so the Confirm lambda can raise a Toast without a composable scope of its
        // own.
        val ctx = LocalContext.current
        // Reads editableText when clicked rather than when built, so Confirm always sends the
        // latest edit.
        val confirmEnabledCallback: () -> Unit = {
            if (editableText.trim().isEmpty()) {
                // Buttons are disabled only when asrText is empty, not when the user has cleared
                // the edited copy, so this check is what stops an emptied edit from being
                // confirmed; "   " trims to empty and lands here.
                Toast.makeText(ctx, "No text recognized", Toast.LENGTH_SHORT).show()
                // An empty result is treated as a cancel, so the caller gets onClickAbort rather
                // than onClickConfirm with an empty string.
                onClickAbort()
            } else {
                // Sends the untrimmed edit, so leading and trailing spaces the user typed reach
                // the caller.
                onClickConfirm(editableText)
            }
        }
        // Both texts are passed on: asrText decides which bubble, background colour and button
        // state to show, while editableText is what the editor displays and changes.
        RecordingOverlayContent(
            modifier = modifier,
            state = state,
            asrText = asrText,
            consumeIme = consumeIme,
            editableText = editableText,
            config = config,
            confirmEnabled = confirmEnabled,
            confirmDisabledToast = confirmDisabledToast,
            onTextChange = { editableText = it },
            onClickAbort = { onClickAbort() },
            onClickConfirm = confirmEnabledCallback,
            onClickMiddle = onClickMiddle,
        )
    }
}

/**
 * Lays out the overlay for one state with no state of its own; every edit and click goes straight
 * to the callbacks. The system inset heights are read in pixels and turned into dp so they can be
 * added to dp paddings and offsets.
 */
@Composable
private fun RecordingOverlayContent(
    modifier: Modifier = Modifier,
    state: RecordingState,
    asrText: String,
    consumeIme: Boolean,
    editableText: String,
    config: RecordingUIConfig,
    confirmEnabled: Boolean = true,
    confirmDisabledToast: String? = null,
    onTextChange: (String) -> Unit,
    onClickAbort: () -> Unit,
    onClickConfirm: () -> Unit,
    onClickMiddle: (() -> Unit)?,
) {
    // Density is needed to turn the pixel values that WindowInsets gives into dp.
    val displayDensity = LocalDensity.current
    // Added to the buttons' bottom padding so they stay above the navigation bar.
    val navBottomDp = with(displayDensity) {
        WindowInsets.navigationBars.getBottom(this@with).toDp()
    }
    // Read on every recomposition, so the shift below follows the keyboard as it opens and closes.
    val imeBottomDp = with(displayDensity) {
        WindowInsets.ime.getBottom(this@with).toDp()
    }

    // Full-screen overlay background
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF1A1A1A).copy(alpha = OVERLAY_BG_ALPHA))
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
            ) { /* consume overlay touches */ },
    ) {
        // BottomVoiceGradientBox at the very bottom of the overlay
        BottomVoiceGradientBox(
            modifier = Modifier.align(Alignment.BottomCenter),
        )

        // When consumeIme is true, everything but the backdrop and gradient is lifted by the
        // keyboard height; with a 300 dp keyboard the hint, arc, bubble and buttons all move up
        // 300 dp together.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = if (consumeIme) -imeBottomDp else 0.dp),
        ) {
            // "Swipe up to cancel" hint — above the glow circle, bottom-aligned
            if (state == RecordingState.RECORDING || state == RecordingState.CANCEL_ZONE) {
                // The 160 dp bottom padding places the hint 40 dp above the 120 dp glow box.
                Text(
                    text = "Swipe up to cancel",
                    color = colorResource(R.color.neutral_n00),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 32.dp)
                        .padding(bottom = 160.dp),
                )

                // Glow arc with the mic icon, pinned to the bottom
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(120.dp),
                ) {
                    // Glow colors animated by state: dark in the cancel zone, white otherwise.
                    val centerColor by animateColorAsState(
                        targetValue = when (state) {
                            // Arc centre and edge share one colour in the cancel zone, so the
                            // gradient goes flat there.
                            RecordingState.CANCEL_ZONE -> Color(0xFF000000).copy(alpha = 0.5f)
                            else -> Color(0xFFFFFFFF).copy(alpha = 0.8f)
                        },
                        animationSpec = tween(200),
                        label = "arc_gradient_center",
                    )
                    // Only the outer part of this gradient is visible: with a 400 px wide, 300 px
                    // tall box the radius is 200 and the centre sits at y 400, so the circle's top
                    // is at y 200 and the visible band runs from 100 to 200 px from the centre.
                    val edgeColor by animateColorAsState(
                        targetValue = when (state) {
                            // The 200 ms tween on both colours makes the arc cross-fade as the
                            // finger moves in and out of the cancel zone.
                            RecordingState.CANCEL_ZONE -> Color(0xFF000000).copy(alpha = 0.5f)
                            else -> Color(0xFFFFFFFF).copy(alpha = 0.48f)
                        },
                        animationSpec = tween(200),
                        label = "arc_gradient_edge",
                    )

                    // Upper part of a circle centred below the box, shaded from center to edge color
                    Canvas(
                        modifier = Modifier.fillMaxSize(),
                        onDraw = {
                            val radius = size.width / 2f
                            val center = Offset(size.width / 2f, size.height + radius / 2f)
                            drawCircle(
                                brush = Brush.radialGradient(
                                    colors = listOf(centerColor, edgeColor),
                                    center = center,
                                    radius = radius,
                                ),
                                radius = radius,
                                center = center,
                            )
                        },
                    )

                    // Mic icon at the top of the glow area
                    val micTint = if (state == RecordingState.CANCEL_ZONE) {
                        // A light tint keeps the icon visible against the darkened arc in the
                        // cancel zone.
                        Color.White
                    } else {
                        // Dark tint for the light arc while recording normally.
                        Color(0xFF1A1A1A)
                    }
                    // Sits 24 dp from the top of the 120 dp glow box, inside the visible upper
                    // part of the circle.
                    Icon(
                        painter = painterResource(io.mirozo.app.business.shared.R.drawable.mino_icon_microphone_outlined),
                        contentDescription = "Microphone",
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 24.dp)
                            .size(MIC_SIZE_DP.dp),
                        tint = micTint,
                    )
                }
            }

            // Bubble and action buttons
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Pushes the bubble and the buttons to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // Bubble content — depends on state
                RecordingBubble(
                    modifier = Modifier,
                    state = state,
                    backgroundColor = when (state) {
                        // Background choice mirrors the content choice below, so bubble colour and
                        // content always change together.
                        RecordingState.RECORDING -> Color(0xFFFFFFFF)
                        RecordingState.CANCEL_ZONE -> Color(0xFFE95151)
                        RecordingState.RECORDING_FINISH -> Color(0xFFFFFFFF)
                        RecordingState.TRANSCRIPTION_END -> {
                            // An empty result gets the same background as the cancel zone; the
                            // test is on asrText, so deleting the edited text does not change the
                            // colour.
                            if (asrText.isEmpty()) Color(0xFFE95151) else Color(0xFFFFFFFF)
                        }
                        else -> Color(0xFFFFFFFF)
                    },
                ) {
                    // Bubble content follows the same state split as the background colour above.
                    when (state) {
                        RecordingState.RECORDING -> {
                            // Live text is shown straight from asrText while speaking, before any
                            // editing is possible.
                            RecordingContent(text = asrText)
                        }

                        RecordingState.CANCEL_ZONE -> {
                            // Cancel-zone content has no text input; the swipe alone decides the
                            // outcome.
                            CancelZoneContent()
                        }

                        RecordingState.RECORDING_FINISH -> {
                            // Still shows the latest asrText while the final result is pending.
                            WaitingTranscriptionContent(text = asrText)
                        }

                        RecordingState.TRANSCRIPTION_END -> {
                            // Emptiness is tested on asrText, so the editor appears whenever
                            // recognition returned anything, even if the user later deletes it
                            // all.
                            if (asrText.isEmpty()) {
                                NoTextRecognizedContent()
                            } else {
                                // Controlled field: it shows editableText and writes every change
                                // back through onTextChange to the parent's remembered state.
                                ConfirmTextContent(
                                    text = editableText,
                                    onTextChange = onTextChange,
                                )
                            }
                        }

                        // Reached only during the exit animation, leaving an empty bubble on the
                        // default background while the overlay slides out.
                        RecordingState.DISMISSED -> {
                            // Logic handled in parent
                        }
                    }
                }

                // Fixed 88 dp gap between the bubble and the button row.
                Spacer(modifier = Modifier.height(88.dp))

                // Buttons are visible only once recording has finished
                val showButtons = state == RecordingState.RECORDING_FINISH || state == RecordingState.TRANSCRIPTION_END
                // Both the main buttons and the secondary one key off this flag, so an empty
                // result leaves only the shape of the row on screen.
                val disableButtons = state == RecordingState.TRANSCRIPTION_END && asrText.isEmpty()
                // The pending-result state shows the loading icon in the button row.
                val showActivity = state == RecordingState.RECORDING_FINISH

                // The row is always composed and only faded out with alpha, so it keeps its space
                // and the bubble does not jump when buttons appear. Null config entries fall back
                // to the undo icon with "Cancel" and the arrow-up icon with "Create"; the middle
                // button appears only when onClickMiddle is given and the result is not empty.
                ConfirmButtons(
                    modifier = Modifier
                        .padding(bottom = 57.dp + navBottomDp)
                        .alpha(if (showButtons) 1f else 0f),
                    iconRes = config.cancelButton?.iconRes ?: io.mirozo.app.business.shared.R.drawable.mino_icon_undo_outlined,
                    cancelText = config.cancelButton?.text ?: "Cancel",
                    confirmIconRes = config.confirmButton?.iconRes ?: io.mirozo.app.commonui.R.drawable.mino_icon_arrow_up_outlined,
                    confirmText = config.confirmButton?.text ?: "Create",
                    secondaryIconRes = config.middleButton?.iconRes,
                    secondaryText = config.middleButton?.text,
                    enabled = !disableButtons && confirmEnabled,
                    secondaryVisible = onClickMiddle != null && !disableButtons,
                    loading = showActivity,
                    loadingIconRes = io.mirozo.app.business.shared.R.drawable.mino_icon_loading_outlined,
                    disabledText = confirmDisabledToast,
                    onCancelClick = onClickAbort,
                    onConfirmClick = onClickConfirm,
                    onSecondaryClick = onClickMiddle,
                )
            }
        }
    }
}

// ───────────────────────────────────────────────────────────────────────────
// Constants
// ───────────────────────────────────────────────────────────────────────────

private const val MIC_SIZE_DP = 24          // mic icon size in dp

// Overlay background alpha
private const val OVERLAY_BG_ALPHA = 0.6f
